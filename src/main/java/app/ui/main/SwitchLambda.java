/*
 * Packs several unrelated one-argument callbacks into one Function1, chosen by kind, with target
 * holding the object that kind works on. Kind 0 drives the favourites loading layout and kinds 1
 * and 2 close screens through handleClick. Kind 3 formats a collection element, kind 4 calls a
 * stored Function0, and any other kind maps a Throwable through a stored function. Each caller
 * must pair the kind with a target of the matching type, or the casts throw ClassCastException.
 */
package app.ui.main;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.cytanex.wallpapers.main.CollectionActivity;
import com.cytanex.wallpapers.main.EditActivity;

public final class SwitchLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Boolean loading = (Boolean) argument;
                FavoritesFragment favoritesFragment = (FavoritesFragment) this.target;
                View view = favoritesFragment.getBinding().loadingLayout;
                Intrinsics.checkNotNullExpressionValue(view, "loadingLayout");
                Intrinsics.checkNotNull(loading);
                // The loading layout shows only while the observed value is true.
                view.setVisibility(loading.booleanValue() ? View.VISIBLE : View.GONE);
                return unit;
            case 1:
                handleClick((View) argument);
                return unit;
            case 2:
                handleClick((View) argument);
                return unit;
            case 3:
                // An element that is the collection itself prints as "(this Collection)", so
                // printing a collection that contains itself does not recurse. Any other element,
                // null included, goes through String.valueOf, and null becomes "null".
                return argument == ((AbstractCollection) this.target) ? "(this Collection)" : String.valueOf(argument);
            case 4:
                Intrinsics.checkNotNullParameter(argument, "it");
                // The argument is only checked for null and otherwise ignored. The result is
                // whatever the stored Function0 returns.
                return ((Function0) this.target).invoke();
            default:
                final Throwable throwable = (Throwable) argument;
                final Function1 function1 = (Function1) this.target;
                Object result;
                // Keeps the mapped throwable only when its message matches the original one
                try {
                    Throwable mapped = (Throwable) function1.invoke(throwable);
                    result = mapped;
                    // With an original message of "timeout", a mapped throwable whose message is
                    // "timeout" is kept. One with message "x" is dropped unless "x" equals the
                    // original's toString, such as "java.io.IOException: timeout". A mapper
                    // returning null throws NullPointerException here, inside the try.
                    if (!Intrinsics.areEqual(throwable.getMessage(), mapped.getMessage()) && !Intrinsics.areEqual(mapped.getMessage(), throwable.toString())) {
                        result = null;
                    }
                } catch (Throwable failure) {
                    result = ResultKt.createFailure(failure);
                }
                // The catch swallows any exception from the mapper. A failure result comes back
                // as null.
                return (Throwable) (!(result instanceof kotlin.Result.Failure) ? result : null);
        }
    }

    public SwitchLambda(int kind, Object target) {
        // super(1) declares the arity of this Function1.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 1 finishes a CollectionActivity target. Every other kind, including 2, calls
     * onBackPressed on an EditActivity target.
     */
    public final void handleClick(View view) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                ((CollectionActivity) this.target).finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                ((EditActivity) this.target).onBackPressed();
                return;
        }
    }
}
