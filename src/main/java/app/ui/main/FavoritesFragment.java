/*
 * Keeps one WallpaperAdapter and one WallpaperResponse per view. onViewCreated fills the adapter
 * from the JSON stored under "wallpaperFavResponse", and falls back to the JSON of
 * session.defaultValue when nothing is stored. It also attaches click, swipe-refresh and scroll
 * listeners, whose behaviour lives in their own kind branches. loadingState is the single switch
 * for the loading layout: loadFavorites sets it, and a SwitchLambda of kind 0 observes it through
 * the view lifecycle owner.
 */
package app.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewBindingFactory;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WallpaperAdapter;
import app.network.ResponseListener;
import app.paging.BounceEdgeEffectFactory;
import app.paging.PaginationScrollListener;
import app.wallpapers.util.AppHelper;

import com.androidnetworking.AndroidNetworking;
import com.cytanex.wallpapers.data.models.User;
import com.cytanex.wallpapers.data.response.WallpaperResponse;
import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import refresh.RefreshListener;

import store.ContextAdapter;

import ui.binding.FragmentFavouriteBinding;

/**
 * Lists the signed-in user's favourite wallpapers. It shows the cached JSON first, then requests a
 * fresh list from the server on each onResume call.
 */
public final class FavoritesFragment extends Fragment {
    public static final int INITIAL_STATE;
    /**
     * ViewBindingFactory kind 2 builds the binding on the first getBinding call, and later calls
     * reuse it.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new ViewBindingFactory(2, this));
    /**
     * Observed with the view lifecycle owner, so the loading layout stops receiving updates once
     * the view is destroyed, while this LiveData lives on with the fragment.
     */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public boolean isLoaded;
    public WallpaperAdapter wallpaperAdapter;
    public WallpaperResponse wallpaperResponse;

    public final FragmentFavouriteBinding getBinding() {
        return (FragmentFavouriteBinding) this.bindingLazy.getValue();
    }

    /**
     * Precondition: onViewCreated must have created wallpaperAdapter first, or this throws. The
     * spinner shows and the empty layout hides only when the list is empty, so a reload over cached
     * items keeps them on screen.
     */
    public final void loadFavorites() {
        User user = AppHelper.createAdapter(requireContext()).getUser();
        WallpaperAdapter wallpaperAdapter = this.wallpaperAdapter;
        if (wallpaperAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
            throw null;
        }
        if (wallpaperAdapter.getItems().isEmpty()) {
            getBinding().emptyView.setVisibility(View.GONE);
            this.loadingState.setValue(Boolean.TRUE);
        }
        WallpaperCallback wallpaperCallback = new WallpaperCallback(this, 0);
        // The user id becomes the last path segment of the request.
        String userId = user.getUserId();
        Intrinsics.checkNotNullParameter(userId, "userId");
        // The tag "FAV" groups this request in AndroidNetworking so it can be cancelled by tag.
        // The reply is parsed into a WallpaperResponse and passed through ResponseListener kind 1
        // to WallpaperCallback kind 0.
        AndroidNetworking.get("https://backend.example/api/myfavorites/".concat(userId)).setTag("FAV").build()
                .getAsObject(WallpaperResponse.class, new ResponseListener<>(wallpaperCallback, 1));
    }

    @Override
    public final void onResume() {
        // Runs on every resume, including the first one right after onViewCreated. A request
        // therefore goes out each time the fragment returns to the foreground, after the stored
        // list is already on screen.
        loadFavorites();
        super.onResume();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ContextAdapter session = AppHelper.createAdapter(requireContext());
        // This default JSON is used only when nothing is stored under "wallpaperFavResponse".
        String json = new Gson().toJson(session.defaultValue);
        WallpaperResponse wallpaperResponse = null;
        String string = session.preferences.getString("wallpaperFavResponse", json);
        // checkNotNull throws if the preference lookup yields null.
        Intrinsics.checkNotNull(string);
        WallpaperResponse convertJsonToWallpaperResponse = WallpaperResponse.Companion.convertJsonToWallpaperResponse(string);
        this.wallpaperResponse = convertJsonToWallpaperResponse;
        FragmentFavouriteBinding binding = getBinding();
        WallpaperAdapter wallpaperAdapter = new WallpaperAdapter(requireContext());
        // TransitionLauncher kind 0 handles taps on a wallpaper, with this fragment as its target.
        wallpaperAdapter.setOnItemClickListener(new TransitionLauncher(0, this));
        this.wallpaperAdapter = wallpaperAdapter;
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(wallpaperAdapter);
        // BounceEdgeEffectFactory kind 1 replaces the list's default overscroll edge effect.
        recyclerView.setEdgeEffectFactory(new BounceEdgeEffectFactory(1));
        RefreshListener indexedListener = new RefreshListener(13, this);
        // RefreshListener kind 13 receives the pull-to-refresh gesture for this fragment.
        binding.swipeRefresh.setOnRefreshListener(indexedListener);
        WallpaperAdapter wallpaperAdapter3 = this.wallpaperAdapter;
        if (wallpaperAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
            throw null;
        }
        WallpaperResponse wallpaperResponse2 = this.wallpaperResponse;
        if (wallpaperResponse2 != null) {
            wallpaperResponse = wallpaperResponse2;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("wallpaperResponse");
            throw null;
        }
        // Stored items are set before any request. When a stored list exists, loadFavorites sees a
        // non-empty adapter on the first resume and leaves the loading layout hidden.
        wallpaperAdapter3.setItems(wallpaperResponse.getData());
        // PaginationScrollListener kind 2 watches scrolling on the same list.
        getBinding().recyclerView.addOnScrollListener(new PaginationScrollListener(2, this));
        LifecycleOwner orCreateLifecycleOwner = getViewLifecycleOwner();
        // SwitchLambda kind 0 turns each loadingState value into the loading layout's visibility,
        // and FunctionObserver wraps it as a LiveData Observer.
        SwitchLambda observer = new SwitchLambda(0, this);
        FunctionObserver functionObserver = new FunctionObserver(observer, 0);
        this.loadingState.observe(orCreateLifecycleOwner, functionObserver);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    static {
        INITIAL_STATE = 0;
    }
}
