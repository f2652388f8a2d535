/*
 * Click listener for the wallpaper screen: mode 0 opens the editor with a shared-element
 * transition, and any other mode extracts a colour palette from the thumbnail.
 */
package app.wallpaper.action

import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.drawToBitmap
import androidx.palette.graphics.Palette
import com.cytanex.wallpapers.main.EditActivity
import com.cytanex.wallpapers.main.WallpaperActivity
import binding.ActivityWallpaperBinding

class WallpaperItemClickListener(
    private val item: ActivityWallpaperBinding,
    private val activity: WallpaperActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val container: View = item.cardMain
                val pair = Pair<View, String>(container, container.transitionName)
                // The editor gets the wallpaper and the desktop flag as extras and is started for
                // result with request code 101. The transition pairs cardMain with its own
                // transitionName.
                val intent = Intent(activity, EditActivity::class.java)
                intent.putExtra("WALLPAPER", activity.wallpaperItem)
                intent.putExtra("DESKTOP", activity.isDesktop)
                activity.startActivityForResult(
                    intent,
                    101,
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pair).toBundle()
                )
            }
            else -> {
                val thumb = item.thumb
                // drawToBitmap throws if the thumb is not laid out yet. The palette is generated
                // asynchronously and delivered to PaletteCallback.
                val bitmap = thumb.drawToBitmap()
                Palette.Builder(bitmap).generate(PaletteCallback(activity, 0))
            }
        }
    }
}
