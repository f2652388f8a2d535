package app.wallpaper.action;

import com.cytanex.wallpapers.main.CollectionActivity;
import a7.h_2;
import f7.p_2;

/**
 * Coroutine body that writes flag into the activity's loadingState. c builds a fresh instance for
 * each continuation.
 */
public final class CollectionFlagCoroutine extends h_2 implements p_2 {
    public final CollectionActivity activity;
    public final boolean flag;

    public CollectionFlagCoroutine(CollectionActivity collectionActivity, boolean flag, y6.e_2 continuation) {
        super(continuation);
        this.activity = collectionActivity;
        this.flag = flag;
    }

    @Override
    public final y6.e_2 c(Object obj, y6.e_2 continuation) {
        return new CollectionFlagCoroutine(this.activity, this.flag, continuation);
    }

    @Override // f7.p_2
    public final Object g(Object obj, Object obj2) {
        return ((CollectionFlagCoroutine) c((o7.l_2) obj, (y6.e_2) obj2)).j(w6.f_2.a);
    }

    @Override
    public final Object j(Object obj) {
        z6.a_2 coroutine_suspended = z6.a_2.COROUTINE_SUSPENDED;
        k4.a_2.d0(obj);
        // Runs to completion in one step with no suspension point, then returns w6.f_2.a.
        this.activity.loadingState.e(this.flag);
        return w6.f_2.a;
    }
}
