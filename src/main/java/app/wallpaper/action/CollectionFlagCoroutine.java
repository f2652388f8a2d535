package app.wallpaper.action;

import com.cytanex.wallpapers.main.CollectionActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that writes flag into the activity's loadingState. c builds a fresh instance for
 * each continuation.
 */
public final class CollectionFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CollectionActivity activity;
    public final boolean flag;

    public CollectionFlagCoroutine(CollectionActivity collectionActivity, boolean flag, Continuation continuation) {
        super(2, continuation);
        this.activity = collectionActivity;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CollectionFlagCoroutine(this.activity, this.flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CollectionFlagCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Runs to completion in one step with no suspension point, then returns Unit.INSTANCE.
        this.activity.loadingState.setValue(this.flag);
        return Unit.INSTANCE;
    }
}
