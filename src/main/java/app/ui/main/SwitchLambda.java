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

/**
 * One class serves several unrelated one-argument functions. `kind` picks the branch, and `target`
 * is cast to whatever that branch expects, so pairing a kind with the wrong target fails with
 * ClassCastException.
 */
public final class SwitchLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        final int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i2 = FavoritesFragment.INITIAL_STATE;
                FavoritesFragment favoritesFragment = (FavoritesFragment) obj2;
                View view = favoritesFragment.getBinding().loadingLayout;
                Intrinsics.checkNotNullExpressionValue(view, "loadingLayout");
                Intrinsics.checkNotNull(bool);
                // 0 is View.VISIBLE and 8 is View.GONE, so the loading layout shows only while the
                // observed value is true.
                view.setVisibility(bool.booleanValue() ? 0 : 8);
                return unit;
            case 1:
                handleClick((View) obj);
                return unit;
            case 2:
                handleClick((View) obj);
                return unit;
            case 3:
                // An element that is the collection itself is printed as a placeholder instead of
                // recursing into its own string form.
                return obj == ((AbstractCollection) obj2) ? "(this Collection)" : String.valueOf(obj);
            case 4:
                Intrinsics.checkNotNullParameter(obj, "it");
                return ((Function0) obj2).invoke();
            default:
                final Throwable th = (Throwable) obj;
                final Function1 function1 = (Function1) obj2;
                Object result;
                // Keeps the mapped throwable only when its message matches the original one
                try {
                    Throwable th2 = (Throwable) function1.invoke(th);
                    result = th2;
                    if (!Intrinsics.areEqual(th.getMessage(), th2.getMessage()) && !Intrinsics.areEqual(th2.getMessage(), th.toString())) {
                        result = null;
                    }
                } catch (Throwable th3) {
                    result = ResultKt.createFailure(th3);
                }
                // The catch swallows any exception from the mapper. A failure result comes back
                // as null.
                return (Throwable) (!(result instanceof kotlin.Result.Failure) ? result : null);
        }
    }

    public SwitchLambda(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 1 finishes CollectionActivity. Every other kind casts the target to EditActivity and
     * goes through onBackPressed.
     */
    public final void handleClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                ((CollectionActivity) obj).finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                ((EditActivity) obj).onBackPressed();
                return;
        }
    }
}
