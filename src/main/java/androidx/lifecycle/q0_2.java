package androidx.lifecycle;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class q0_2 implements i1.c_2 {
    public boolean b;
    public Bundle c;
    public final i1.d_2 a;
    public final w6.e_2 d;

    public q0_2(i1.d_2 savedStateRegistry, ViewModelStoreOwner viewModelStoreOwner) {
        r2.a_2.i(savedStateRegistry, "savedStateRegistry");
        r2.a_2.i(viewModelStoreOwner, "viewModelStoreOwner");
        this.a = savedStateRegistry;
        this.d = s3.l_2.B(new p0_2(0, viewModelStoreOwner));
    }

    /**
     * The saved bundle takes c first and then each handle's state, so a handle's state replaces a
     * same-keyed entry carried in c.
     */
    @Override
    public final Bundle a() {
        Bundle bundle = new Bundle();
        Bundle bundle2 = this.c;
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((r0_2) this.d.a()).b.entrySet()) {
            String str = (String) entry.getKey();
            Bundle savedState = ((m0_2) entry.getValue()).e.a();
            // States that match Bundle.EMPTY under r2.a_2.b are left out, so empty handles add no
            // key.
            if (!r2.a_2.b(savedState, Bundle.EMPTY)) {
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
            consumedState = this.a.a("androidx.lifecycle.internal.SavedStateHandlesProvider");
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
            r0_2 handles = (r0_2) this.d.a();
        }
    }
}
