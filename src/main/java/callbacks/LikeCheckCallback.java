package callbacks;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import app.wallpaper.action.ReportDialogClickHandler;
import app.wallpapers.util.AppHelper;

/**
 * Answer of the `isliked` request: the backend says "true" when the user already liked the
 * wallpaper, and the handler then checks the like button.
 */
public final class LikeCheckCallback implements StringRequestListener {
    public final ReportDialogClickHandler handler;

    public LikeCheckCallback(ReportDialogClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(String response) {
        this.handler.invoke(Boolean.valueOf(response.trim()));
    }

    @Override
    public void onError(ANError error) {
        AppHelper.logError(error);
    }
}
