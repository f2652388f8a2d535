/*
 * Applies one named filter to the image shown in the edit screen, reads the filter's strength from
 * the matching slider, and puts the result back into the same image view. It first takes the
 * view's current bitmap and keeps it as the activity's preview bitmap if none is stored yet. It
 * then runs the activity's applyFilters on that stored bitmap before the filter-specific step.
 */
package app.wallpaper.action

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import app.graphics.ImageFilters
import com.cytanex.wallpapers.main.EditActivity
import kotlinx.coroutines.CoroutineScope

class FilterApplyCoroutine(
    private val activity: EditActivity,
    private val filterName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val bitmapDrawable = activity.binding.imageView.drawable as BitmapDrawable
        // The drawable cast throws if the view holds anything but a BitmapDrawable; a null bitmap
        // ends the call with nothing changed.
        val sourceBitmap = bitmapDrawable.bitmap ?: return
        // Because the bitmap is stored only once, later calls start from that first bitmap and not
        // from the filtered one now on screen.
        if (activity.previewBitmap == null) {
            activity.previewBitmap = sourceBitmap
        }
        val bitmap = activity.applyFilters(activity.previewBitmap!!, filterName)
        // An unknown filterName matches no branch, so the view keeps its image even though
        // applyFilters already ran.
        when (filterName) {
            "saturation" -> {
                val saturation = activity.binding.sliderSaturation.value
                // setSaturation treats 0 as grayscale and 1 as unchanged. The result is drawn
                // through the paint onto a new bitmap of the same size and config.
                val matrix = ColorMatrix().apply { setSaturation(saturation) }

                val paint = Paint().apply {
                    colorFilter = ColorMatrixColorFilter(matrix)
                }

                val bmpSaturation =
                    Bitmap.createBitmap(
                        bitmap.width,
                        bitmap.height,
                        bitmap.config!!
                    ).also { saturated ->
                        Canvas(saturated)
                            .drawBitmap(bitmap, 0f, 0f, paint)
                    }

                activity.binding.imageView.apply {
                    setImageBitmap(
                        bmpSaturation
                    )
                }
            }

            "hue" -> {
                val hue = activity.binding.sliderHue.value
                val bmp = ImageFilters.adjustHue(
                    bitmap,
                    hue
                )

                activity.binding.imageView.apply {
                    setImageBitmap(
                        bmp
                    )
                }
            }
            "blur" -> {
                val radius = activity.binding.sliderBlur.value
                // The slider value is truncated, so 0.9 becomes 0 and takes this branch, which
                // shows applyFilters with a null name instead of a blur.
                if (radius.toInt() < 1) {
                    activity.binding.imageView.apply {
                        setImageBitmap(
                            activity.applyFilters(activity.previewBitmap!!, null)
                        )
                    }
                } else {
                    val blurred = ImageFilters.blur(
                        activity,
                        bitmap,
                        radius
                    )
                    activity.binding.imageView.apply {
                        setImageBitmap(
                            blurred
                        )
                    }
                }
            }
            "brightness" -> {
                val brightness = activity.binding.sliderBrightness.value
                val bmp = ImageFilters.adjustBrightness(
                    bitmap,
                    brightness
                )

                activity.binding.imageView.apply {
                    setImageBitmap(
                        bmp
                    )
                }
            }
        }
    }
}
