package app.ui.main;

import android.view.View;

import com.cytanex.wallpapers.main.CollectionActivity;
import com.cytanex.wallpapers.main.EditActivity;

/**
 * One class serves several unrelated one-argument functions. `kind` picks the branch, and `target`
 * is cast to whatever that branch expects, so pairing a kind with the wrong target fails with
 * ClassCastException.
 */
public final class SwitchLambda extends g7.h_2 implements f7.l_2 {
    public final int kind;
    public final Object target;

    @Override
    public final Object h(Object obj) {
        w6.f_2 unit = w6.f_2.a;
        final int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i2 = FavoritesFragment.INITIAL_STATE;
                FavoritesFragment favoritesFragment = (FavoritesFragment) obj2;
                View view = favoritesFragment.getBinding().loadingLayout;
                r2.a_2.h(view, "loadingLayout");
                r2.a_2.g(bool);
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
                return obj == ((x6.a_2) obj2) ? "(this Collection)" : String.valueOf(obj);
            case 4:
                r2.a_2.i(obj, "it");
                return ((f7.a_2) obj2).a();
            default:
                final Throwable th = (Throwable) obj;
                final f7.l_2 function1 = (f7.l_2) obj2;
                Object result;
                // Keeps the mapped throwable only when its message matches the original one
                try {
                    Throwable th2 = (Throwable) function1.h(th);
                    result = th2;
                    if (!r2.a_2.b(th.getMessage(), th2.getMessage()) && !r2.a_2.b(th2.getMessage(), th.toString())) {
                        result = null;
                    }
                } catch (Throwable th3) {
                    result = k4.a_2.m(th3);
                }
                // The catch swallows any exception from the mapper. Any w6.c_2 result comes back
                // as null.
                return (Throwable) (!(result instanceof w6.c_2) ? result : null);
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
                r2.a_2.i(view, "it");
                ((CollectionActivity) obj).finish();
                return;
            default:
                r2.a_2.i(view, "it");
                ((EditActivity) obj).onBackPressed();
                return;
        }
    }
}
