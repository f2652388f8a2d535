package app.ui.main;

import androidx.lifecycle.Observer;

/**
 * Adapts a one-argument function to a LiveData Observer. Every kind behaves the same; `kind` is
 * stored but never changes behaviour.
 */
public final class FunctionObserver implements Observer, g7.e_2 {
    public final f7.l_2 function;
    public final int kind;

    @Override
    public final w6.a_2 b() {
        switch (this.kind) {
            case 0:
                return this.function;
            case 1:
                return this.function;
            default:
                return this.function;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return this.function.hashCode();
            case 1:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.function.h(obj);
                return;
            case 1:
                this.function.h(obj);
                return;
            default:
                this.function.h(obj);
                return;
        }
    }

    /**
     * Equality looks only at the wrapped function, matching hashCode, so two wrappers around the
     * same function are equal. The other side must also be an Observer exposing b().
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                if ((obj instanceof Observer) && (obj instanceof g7.e_2)) {
                    z = r2.a_2.b(this.function, ((g7.e_2) obj).b());
                    break;
                }
                break;
            case 1:
                if ((obj instanceof Observer) && (obj instanceof g7.e_2)) {
                    z = r2.a_2.b(this.function, ((g7.e_2) obj).b());
                    break;
                }
                break;
            default:
                if ((obj instanceof Observer) && (obj instanceof g7.e_2)) {
                    z = r2.a_2.b(this.function, ((g7.e_2) obj).b());
                    break;
                }
                break;
        }
        return z;
    }

    /**
     * Arguments come as (function, kind), the reverse of SwitchLambda's (kind, target).
     */
    public FunctionObserver(f7.l_2 function1, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.function = function1;
                return;
            case 2:
                this.function = function1;
                return;
            default:
                this.function = function1;
                return;
        }
    }
}
