/*
 * Request listener that only logs: a JSON reply goes to AppHelper.logSuccess and a failed
 * request's error to AppHelper.logError. Nothing is handed back to the caller.
 */
package loader;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import app.wallpapers.util.AppHelper;

/**
 * Logs the outcome of a fire-and-forget request (AppHelper.updateWallpaperColumn).
 */
public final class ResultListener implements JSONObjectRequestListener {
    public final int kind;

    public ResultListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject response) {
        AppHelper.logSuccess(response);
    }

    @Override
    public void onError(ANError error) {
        AppHelper.logError(error);
    }
}
