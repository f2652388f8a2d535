/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: onChanged passes each new value
 * to the function. In every method all kind branches do the same thing, so kind only records the
 * number the wrapper was built with. equals and hashCode follow the wrapped function through
 * getFunctionDelegate, so lookups by equals, such as removing an observer, treat two wrappers of
 * one function alike.
 */
package app.ui.main;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;
    public final int kind;

    @Override
    public final Function getFunctionDelegate() {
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
                // The function's return value is discarded; only its side effects matter to the
                // observer.
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }

    /**
     * Equality looks only at the wrapped function, matching hashCode, so two wrappers around the
     * same function are equal. The other side must also be an Observer exposing getFunctionDelegate().
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    z = Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
                    break;
                }
                break;
            case 1:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    z = Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
                    break;
                }
                break;
            default:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    z = Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
                    break;
                }
                break;
        }
        return z;
    }

    /**
     * Any int is accepted, and 1, 2 and every other value store the function in the same way.
     */
    public FunctionObserver(Function1 function1, int i) {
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
