/*
 * Runs two steps in order: SaveImageCoroutine runs in the activity's flowCollector context and
 * returns a Uri that may be null. Only after it returns does SetWallpaperCoroutine receive that
 * Uri, in the activity's scope context.
 */
package app.wallpaper.action

import android.graphics.Bitmap
import android.net.Uri
import com.cytanex.wallpapers.main.EditActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class WallpaperSaveCoroutine(
    private val activity: EditActivity,
    private val bitmap: Bitmap,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val uri: Uri? = withContext(activity.flowCollector, SaveImageCoroutine(activity, bitmap, null) as suspend CoroutineScope.() -> Uri?)
        withContext(activity.scope, SetWallpaperCoroutine(uri, activity, null) as suspend CoroutineScope.() -> Unit)
    }
}
