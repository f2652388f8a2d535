package com.cytanex.wallpapers.main;

import a.EdgeToEdgeHelper;
import a.IntentExtras;
import a.SavedStateHandlesMap;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.p0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.cytanex.wallpapers.R;
import com.cytanex.wallpapers.data.models.Category;
import com.cytanex.wallpapers.data.response.WallpaperResponse;

import f.m_2;

import app.adapter.WallpaperAdapter;

import g6.ResponseCallback;

import h0.WindowInsetsListener;

import app.paging.CustomEdgeEffectFactory;
import app.paging.PaginationScrollListener;

import ui.binding.ActivityCollectionBinding;

import java.util.WeakHashMap;

import app.traversal.g0_2;

import app.ui.main.FunctionObserver;
import app.ui.main.SwitchLambda;
import app.ui.main.TransitionLauncher;

import app.wallpaper.action.CollectionFlagCoroutine;
import app.wallpaper.action.CollectionResponseHandler;

import m0.RefreshListener;

import m6.ViewTransitionUtil;

import s3.l_2;

import w6.e_2;

/**
 * Shows the wallpapers of one Category, which arrives in the launching intent under "CATEGORY".
 */
public final class CollectionActivity extends m_2 {
    public static final int DEFAULT_CODE = 0;
    public Category category;
    public boolean isLoading;
    public final e_2 binding = l_2.B(new p0_2(7, this));
    public final a0_2 loadingState = new a0_2();
    public WallpaperAdapter wallpaperAdapter;
    public WallpaperResponse wallpaperResponse;

    @Override
    public final void finish() {
        super.finish();
        // Reading the field forces the class to initialize.
        int initMarker = ViewTransitionUtil.INIT_MARKER;
        // The exit animation is set right after finish so it replaces the default close
        // transition.
        overridePendingTransition(R.anim.animate_none, R.anim.bottom_down_anim);
    }

    @Override
    public final void onBackPressed() {
        // Back goes through finish so it gets the same exit animation as the back button.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdgeHelper.enable(this);
        setContentView(getBinding().rootView);
        CoordinatorLayout rootView = getBinding().rootView;
        WindowInsetsListener windowInsetsListener = new WindowInsetsListener(19);
        // Reading the field forces the class to initialize.
        WeakHashMap weakHashMap = k0.p0_2.a;
        g0_2.l(rootView, windowInsetsListener);
        Category category2;
        // On API 33 and above the extra is read through the helper. Older versions use the untyped
        // getParcelableExtra with key "CATEGORY".
        if (Build.VERSION.SDK_INT >= 33) {
            Object categoryExtra = IntentExtras.getCategoryExtra(getIntent());
            r2.a_2.g(categoryExtra);
            category2 = (Category) categoryExtra;
        } else {
            Parcelable parcelableExtra = getIntent().getParcelableExtra("CATEGORY");
            r2.a_2.g(parcelableExtra);
            category2 = (Category) parcelableExtra;
        }
        this.category = category2;
        ActivityCollectionBinding binding = getBinding();
        binding.backButton.setOnClickListener(new SwitchLambda(1, this));
        Category category3 = this.category;
        if (category3 == null) {
            r2.a_2.M("category");
            throw null;
        }
        String name = category3.getName();
        binding.titleView.setText(name);
        Category category4 = this.category;
        if (category4 == null) {
            r2.a_2.M("category");
            throw null;
        }
        // Integer division rounds the count down to a multiple of ten. For example, 137 shows
        // "130+ walls" and 9 shows "0+ walls".
        String str = (category4.getCount() / 10) * 10 + "+ walls";
        binding.countView.setText(str);
        WallpaperAdapter wallpaperAdapter2 = new WallpaperAdapter(this, R.layout.item_wallpaper, 4);
        wallpaperAdapter2.itemClickListener = new TransitionLauncher(2, this);
        this.wallpaperAdapter = wallpaperAdapter2;
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(wallpaperAdapter2);
        recyclerView.setEdgeEffectFactory(new CustomEdgeEffectFactory(1));
        WallpaperAdapter wallpaperAdapter3 = this.wallpaperAdapter;
        if (wallpaperAdapter3 == null) {
            r2.a_2.M("wallpaperAdapter");
            throw null;
        }
        Category category5 = this.category;
        if (category5 == null) {
            r2.a_2.M("category");
            throw null;
        }
        // The adapter first shows the wallpapers carried by the category; the request in
        // loadWallpapers is sent afterwards.
        wallpaperAdapter3.setWallpapers(category5.getWallpapers());
        RequestManager with = Glide.a(this).o.c(this);
        Category category6 = this.category;
        if (category6 == null) {
            r2.a_2.M("category");
            throw null;
        }
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) with.m(category6.getThumbnail()).e()).f()).d(w2.p_2.b)).y(binding.coverImage);
        getBinding().refreshLayout.setOnRefreshListener(new RefreshListener(16, this));
        SavedStateHandlesMap savedStateHandlesMap = SavedStateHandlesMap.INSTANCE;
        FunctionObserver functionObserver = new FunctionObserver(savedStateHandlesMap, 2);
        // The loading state is observed with this activity as lifecycle owner.
        this.loadingState.d(this, functionObserver);
        getBinding().recyclerView.j(new PaginationScrollListener(4, this));
        loadWallpapers();
    }

    @Override
    public final void onStop() {
        // This tag is the same string set on the request in loadWallpapers.
        b6.d_2.j("WALL_C");
        super.onStop();
    }

    public final ActivityCollectionBinding getBinding() {
        return (ActivityCollectionBinding) this.binding.a();
    }

    /**
     * The loading flag is raised before the request is built, so it is already set when the
     * callback runs.
     */
    public final void loadWallpapers() {
        setLoading(true);
        Category category2 = this.category;
        if (category2 == null) {
            r2.a_2.M("category");
            throw null;
        }
        int id = category2.getId();
        CollectionResponseHandler collectionResponseHandler = new CollectionResponseHandler(this, 0);
        // All parameters are strings; the category id is sent in decimal and isCollection is fixed
        // at "0".
        l2.c_2 request = new l2.c_2("https://wallpapers.example/api/wallpapers");
        request.b = "WALL_C";
        request.a("category_id", String.valueOf(id));
        request.a("order_by", "created_at");
        request.a("type", "mobile");
        request.a("isCollection", "0");
        new l2.f_2(request).e(WallpaperResponse.class, new ResponseCallback(collectionResponseHandler, 4));
    }

    public final void setLoading(boolean z) {
        // True is written to loadingState at once on the calling thread. False is handed to a
        // coroutine, so it is not applied within this call.
        if (z) {
            this.loadingState.e(Boolean.valueOf(z));
            return;
        }
        // Reading the field forces the class to initialize.
        t7.d_2 defaultDispatcher = o7.t_2.a;
        o7.n_2.y(o7.n_2.a(s7.m_2.a_3), new CollectionFlagCoroutine(this, z, null));
    }
}
