/*
 * Shows one wallpaper category. The header and the first page of the list come from the Category
 * parcelled in the launching intent. loadWallpapers then requests that category's wallpapers over
 * the network, tagged "WALL_C", and calls setLoading(true) before each request so isLoading and
 * loadingState stay in step. The refresh listener and the pagination scroll listener are both
 * handed this activity. onStop passes the same tag to AppHelper.submitRequest, and finish plays
 * the slide-down exit animation however the screen is left, including a back press.
 */
package com.cytanex.wallpapers.main;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewBindingFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytanex.wallpapers.R;
import com.cytanex.wallpapers.data.models.Category;
import com.cytanex.wallpapers.data.response.WallpaperResponse;

import app.adapter.WallpaperAdapter;
import app.network.ResponseListener;

import h0.WindowInsetsListener;

import app.paging.BounceEdgeEffectFactory;
import app.paging.PaginationScrollListener;

import ui.binding.ActivityCollectionBinding;

import app.ui.main.FunctionObserver;
import app.ui.main.SwitchLambda;
import app.ui.main.TransitionLauncher;

import app.wallpaper.action.CollectionFlagCoroutine;
import app.wallpaper.action.CollectionResponseHandler;
import app.wallpapers.util.AppHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import refresh.RefreshListener;

public final class CollectionActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Set once in onCreate from the intent. Every read checks it for null and throws
     * UninitializedPropertyAccessException naming "category" if it is read before that.
     */
    public Category category;
    public boolean isLoading;
    /**
     * The binding is created on the first getBinding call, which onCreate makes before
     * setContentView, and the Lazy keeps that one instance for every later call.
     */
    public final Lazy binding = LazyKt.lazy(new ViewBindingFactory(7, this));
    /**
     * setLoading sets this directly to true, while clearing it goes through
     * CollectionFlagCoroutine instead.
     */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public WallpaperAdapter wallpaperAdapter;
    public WallpaperResponse wallpaperResponse;

    @Override
    public final void finish() {
        // The transition override runs after super.finish, so the no-op enter and slide-down exit
        // animations replace the default close transition.
        super.finish();
        overridePendingTransition(R.anim.animate_none, R.anim.bottom_down_anim);
    }

    @Override
    public final void onBackPressed() {
        // Routing back through finish gives the back gesture the same exit animation as the back
        // button.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(getBinding().rootView);
        CoordinatorLayout rootView = getBinding().rootView;
        WindowInsetsListener windowInsetsListener = new WindowInsetsListener(19);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, windowInsetsListener);
        Category category2;
        // On API 33 and later the typed getParcelableExtra overload is used. Both branches throw
        // NullPointerException through checkNotNull when the "CATEGORY" extra is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Object categoryExtra = getIntent().getParcelableExtra("CATEGORY", Category.class);
            Intrinsics.checkNotNull(categoryExtra);
            category2 = (Category) categoryExtra;
        } else {
            Parcelable parcelableExtra = getIntent().getParcelableExtra("CATEGORY");
            Intrinsics.checkNotNull(parcelableExtra);
            category2 = (Category) parcelableExtra;
        }
        this.category = category2;
        ActivityCollectionBinding binding = getBinding();
        binding.backButton.setOnClickListener(new SwitchLambda(1, this));
        Category category3 = this.category;
        if (category3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("category");
            throw null;
        }
        String name = category3.getName();
        binding.titleView.setText(name);
        Category category4 = this.category;
        if (category4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("category");
            throw null;
        }
        // Rounds the count down to a multiple of ten: a count of 47 gives (47 / 10) * 10 = 40,
        // shown as "40+ walls", and any count below 10 shows "0+ walls".
        String countText = (category4.getCount() / 10) * 10 + "+ walls";
        binding.countView.setText(countText);
        WallpaperAdapter wallpaperAdapter2 = new WallpaperAdapter(this, R.layout.item_wallpaper);
        wallpaperAdapter2.setOnItemClickListener(new TransitionLauncher(2, this));
        this.wallpaperAdapter = wallpaperAdapter2;
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(wallpaperAdapter2);
        recyclerView.setEdgeEffectFactory(new BounceEdgeEffectFactory(1));
        WallpaperAdapter wallpaperAdapter3 = this.wallpaperAdapter;
        if (wallpaperAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
            throw null;
        }
        Category category5 = this.category;
        if (category5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("category");
            throw null;
        }
        // The category's bundled wallpapers fill the list at once, before the request from
        // loadWallpapers returns.
        wallpaperAdapter3.setItems(category5.getWallpapers());
        RequestManager with = Glide.with(this);
        Category category6 = this.category;
        if (category6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("category");
            throw null;
        }
        // The cover image skips Glide's disk cache and is loaded without animation or
        // transformation.
        with.load(category6.getThumbnail()).dontAnimate().dontTransform().diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.coverImage);
        getBinding().swipeRefresh.setOnRefreshListener(new RefreshListener(16, this));
        FunctionObserver functionObserver = new FunctionObserver(loading -> Unit.INSTANCE, 2);
        this.loadingState.observe(this, functionObserver);
        getBinding().recyclerView.addOnScrollListener(new PaginationScrollListener(4, this));
        loadWallpapers();
    }

    @Override
    public final void onStop() {
        // Passes the same tag "WALL_C" that loadWallpapers puts on its request, and does so before
        // the superclass stops.
        AppHelper.submitRequest("WALL_C");
        super.onStop();
    }

    public final ActivityCollectionBinding getBinding() {
        return (ActivityCollectionBinding) this.binding.getValue();
    }

    /**
     * Marks loading first, then issues a GET for the category's id with order_by created_at, type
     * "mobile" and isCollection "0". The body is parsed into a WallpaperResponse and handed
     * through ResponseListener to a CollectionResponseHandler bound to this activity.
     */
    public final void loadWallpapers() {
        setLoading(true);
        Category category2 = this.category;
        if (category2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("category");
            throw null;
        }
        int id = category2.getId();
        CollectionResponseHandler collectionResponseHandler = new CollectionResponseHandler(this, 0);
        AndroidNetworking.get("https://wallpapers.example/api/wallpapers")
                .setTag("WALL_C")
                .addQueryParameter("category_id", String.valueOf(id))
                .addQueryParameter("order_by", "created_at")
                .addQueryParameter("type", "mobile")
                .addQueryParameter("isCollection", "0")
                .build()
                .getAsObject(WallpaperResponse.class, new ResponseListener<>(collectionResponseHandler, 4));
    }

    public final void setLoading(boolean loading) {
        // isLoading, which guards paging, follows at once.
        this.isLoading = loading;
        if (loading) {
            // LiveData.setValue delivers to observers synchronously and must be called on the main
            // thread.
            this.loadingState.setValue(Boolean.valueOf(loading));
            return;
        }
        // Clearing is deferred: CollectionFlagCoroutine receives false and is launched on the main
        // dispatcher in a new scope created for each call. isLoading is therefore false at once,
        // while loadingState changes only when the coroutine runs.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectionFlagCoroutine(this, loading, null));
    }
}
