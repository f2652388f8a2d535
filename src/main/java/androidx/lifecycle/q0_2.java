package androidx.lifecycle;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class q0_2 implements SavedStateRegistry.SavedStateProvider {
    public boolean b;
    public Bundle c;
    public final SavedStateRegistry a;
    public final Lazy d;

    public q0_2(SavedStateRegistry savedStateRegistry, ViewModelStoreOwner viewModelStoreOwner) {
        Intrinsics.checkNotNullParameter(savedStateRegistry, "savedStateRegistry");
        Intrinsics.checkNotNullParameter(viewModelStoreOwner, "viewModelStoreOwner");
        this.a = savedStateRegistry;
        this.d = LazyKt.lazy(new p0_2(0, viewModelStoreOwner));
    }

    /**
     * The saved bundle takes c first and then each handle's state, so a handle's state replaces a
     * same-keyed entry carried in c.
     */
    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        Bundle bundle2 = this.c;
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        for (Map.Entry entry : ((SavedStateHandlesVM) this.d.getValue()).getHandles().entrySet()) {
            String str = (String) entry.getKey();
            Bundle savedState = ((SavedStateHandle) entry.getValue()).savedStateProvider().saveState();
            // States that match Bundle.EMPTY under Intrinsics.areEqual are left out, so empty
            // handles add no key.
            if (!Intrinsics.areEqual(savedState, Bundle.EMPTY)) {
                bundle.putBundle(str, savedState);
            }
        }
        // Clearing b lets the next b() call fetch the registry state again.
        this.b = false;
        return bundle;
    }

    public final void b() {
        Bundle consumedState;
        // Runs only once while b is set; on duplicate keys, the fetched state wins over c.
        if (!this.b) {
            consumedState = this.a.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle bundle = new Bundle();
            Bundle bundle2 = this.c;
            if (bundle2 != null) {
                bundle.putAll(bundle2);
            }
            if (consumedState != null) {
                bundle.putAll(consumedState);
            }
            this.c = bundle;
            this.b = true;
            // Reading the lazy value makes sure it is created.
            SavedStateHandlesVM handles = (SavedStateHandlesVM) this.d.getValue();
        }
    }
}
