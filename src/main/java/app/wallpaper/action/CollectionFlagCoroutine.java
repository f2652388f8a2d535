package app.wallpaper.action;

import com.cytanex.wallpapers.main.CollectionActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that writes flag into the activity's loadingState. create builds a fresh
 * instance for each continuation.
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
    public final Continuation create(Object value, Continuation continuation) {
        return new CollectionFlagCoroutine(this.activity, this.flag, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CollectionFlagCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Runs to completion in one step with no suspension point, then returns Unit.INSTANCE.
        this.activity.loadingState.setValue(this.flag);
        return Unit.INSTANCE;
    }
}
