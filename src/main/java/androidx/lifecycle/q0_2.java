package androidx.lifecycle;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class q0_2 implements SavedStateRegistry.SavedStateProvider {
    public boolean restored;
    public Bundle restoredState;
    public final SavedStateRegistry savedStateRegistry;
    public final Lazy viewModel;

    public q0_2(SavedStateRegistry savedStateRegistry, ViewModelStoreOwner viewModelStoreOwner) {
        Intrinsics.checkNotNullParameter(savedStateRegistry, "savedStateRegistry");
        Intrinsics.checkNotNullParameter(viewModelStoreOwner, "viewModelStoreOwner");
        this.savedStateRegistry = savedStateRegistry;
        this.viewModel = LazyKt.lazy(new ViewBindingFactory(0, viewModelStoreOwner));
    }

    /**
     * The saved bundle takes restoredState first and then each handle's state, so a handle's state
     * replaces a same-keyed entry carried in restoredState.
     */
    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        Bundle bundle2 = this.restoredState;
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        for (Map.Entry entry : ((SavedStateHandlesVM) this.viewModel.getValue()).getHandles().entrySet()) {
            String key = (String) entry.getKey();
            Bundle savedState = ((SavedStateHandle) entry.getValue()).savedStateProvider().saveState();
            // States that match Bundle.EMPTY under Intrinsics.areEqual are left out, so empty
            // handles add no key.
            if (!Intrinsics.areEqual(savedState, Bundle.EMPTY)) {
                bundle.putBundle(key, savedState);
            }
        }
        // Clearing restored lets the next performRestore() call fetch the registry state again.
        this.restored = false;
        return bundle;
    }

    public final void performRestore() {
        Bundle consumedState;
        // Runs only while restored is unset; on duplicate keys, the fetched state wins over
        // restoredState.
        if (!this.restored) {
            consumedState = this.savedStateRegistry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle bundle = new Bundle();
            Bundle bundle2 = this.restoredState;
            if (bundle2 != null) {
                bundle.putAll(bundle2);
            }
            if (consumedState != null) {
                bundle.putAll(consumedState);
            }
            this.restoredState = bundle;
            this.restored = true;
            // Reading the lazy value makes sure it is created.
            this.viewModel.getValue();
        }
    }
}
