package app.wallpaper.action;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Joined to the I/O dispatcher of the editor's background work: a failure there is printed rather
 * than crashing the app.
 */
public final class CollectorAction extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public CollectorAction() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        exception.printStackTrace();
    }
}
