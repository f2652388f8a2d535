package app.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.p0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WallpaperAdapter;
import app.wallpapers.util.AppHelper;

import callback.CallbackWrapper;

import com.cytanex.wallpapers.data.models.User;
import com.cytanex.wallpapers.data.response.WallpaperResponse;

import app.paging.q1_2;

import m0.b_2;

import session.AppSession;

import ui.binding.FragmentFavouriteBinding;

import x0.g1_2;
import x0.x_2;

/**
 * Lists the signed-in user's favourite wallpapers. It shows the cached JSON first, then requests a
 * fresh list from the server on each B call.
 */
public final class FavoritesFragment extends x_2 {
    public static final int INITIAL_STATE;
    public final w6.e_2 binding$delegate = s3.l_2.B(new p0_2(2, this));
    public final a0_2 loadingState = new a0_2();
    public boolean isLoaded;
    public WallpaperAdapter wallpaperAdapter;
    public WallpaperResponse wallpaperResponse;

    public final FragmentFavouriteBinding getBinding() {
        return (FragmentFavouriteBinding) this.binding$delegate.a();
    }

    /**
     * Precondition: F must have created wallpaperAdapter first, or this throws. The spinner shows
     * and the empty layout hides only when the list is empty, so a reload over cached items keeps
     * them on screen.
     */
    public final void loadFavorites() {
        User b = AppHelper.getSession(J()).getUser();
        WallpaperAdapter wallpaperAdapter = this.wallpaperAdapter;
        if (wallpaperAdapter == null) {
            r2.a_2.M("wallpaperAdapter");
            throw null;
        }
        if (wallpaperAdapter.getItems().isEmpty()) {
            getBinding().emptyLayout.setVisibility(8);
            this.loadingState.e(Boolean.TRUE);
        }
        WallpaperCallback wallpaperCallback = new WallpaperCallback(this, 0);
        String userId = b.getUserId();
        r2.a_2.i(userId, "userId");
        // The user id is appended verbatim to the path, and the request is tagged "FAV".
        l2.c_2 requestBuilder = new l2.c_2("https://backend.example/api/myfavorites/".concat(userId));
        requestBuilder.b = "FAV";
        new l2.f_2(requestBuilder).e(WallpaperResponse.class, new CallbackWrapper(wallpaperCallback, 1));
    }

    @Override
    public final void B() {
        loadFavorites();
        M = true;
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {
        r2.a_2.i(inflater, "inflater");
        ConstraintLayout root = getBinding().root;
        r2.a_2.h(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void F(View view) {
        r2.a_2.i(view, "view");
        WallpaperResponse.Companion companion = WallpaperResponse.Companion;
        AppSession session = AppHelper.getSession(J());
        // The session fallback, serialized to JSON, is the default when nothing is stored under
        // "wallpaperFavResponse". That way a response is always parsed, even before the first
        // successful load.
        String json = new z5.l_2().e(session.fallback);
        WallpaperResponse wallpaperResponse = null;
        String string = session.preferences.getString("wallpaperFavResponse", json);
        r2.a_2.g(string);
        WallpaperResponse convertJsonToWallpaperResponse = companion.convertJsonToWallpaperResponse(string);
        this.wallpaperResponse = convertJsonToWallpaperResponse;
        FragmentFavouriteBinding binding = getBinding();
        WallpaperAdapter wallpaperAdapter = new WallpaperAdapter(J(), 0, 6);
        wallpaperAdapter.clickListener = new TransitionLauncher(0, this);
        this.wallpaperAdapter = wallpaperAdapter;
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(wallpaperAdapter);
        recyclerView.setEdgeEffectFactory(new q1_2(1));
        b_2 indexedListener = new b_2(13, this);
        binding.swipeRefresh.setOnRefreshListener(indexedListener);
        WallpaperAdapter wallpaperAdapter3 = this.wallpaperAdapter;
        if (wallpaperAdapter3 == null) {
            r2.a_2.M("wallpaperAdapter");
            throw null;
        }
        WallpaperResponse wallpaperResponse2 = this.wallpaperResponse;
        if (wallpaperResponse2 != null) {
            wallpaperResponse = wallpaperResponse2;
        } else {
            r2.a_2.M("wallpaperResponse");
            throw null;
        }
        // The adapter is filled from the cached or fallback response before any network result
        // arrives.
        wallpaperAdapter3.setItems(wallpaperResponse.getData());
        getBinding().recyclerView.j(new h1.x_2(2, this));
        g1_2 orCreateLifecycleOwner = Y;
        if (orCreateLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // loadingState drives the loading layout through SwitchLambda kind 0. The observer is
        // bound to the owner fetched above.
        SwitchLambda observer = new SwitchLambda(0, this);
        FunctionObserver functionObserver = new FunctionObserver(observer, 0);
        this.loadingState.d(orCreateLifecycleOwner, functionObserver);
    }

    @Override
    public final void v(Bundle bundle) {
        super.v(bundle);
    }

    static {
        INITIAL_STATE = 0;
    }
}
