/*
 * Handles a click in one of the wallpaper dialogs. The two apply branches show the activity's
 * progress bar and start a coroutine chosen by the checked radio button. The download branch turns
 * the radio choice into one of the wallpaper's three image URLs and hands a request to the system
 * DownloadManager. Every branch ends by dismissing the dialog the caller passed in.
 */
package app.wallpaper.action

import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.HapticFeedbackConstants
import android.view.View
import app.wallpapers.util.AppHelper
import com.cytanex.wallpapers.R
import com.cytanex.wallpapers.main.EditActivity
import com.cytanex.wallpapers.main.WallpaperActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ui.binding.ApplyOptionsBinding
import ui.binding.WallpaperApplyBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Click action of the apply and download dialogs; [branch] selects which one,
 * and the roles of [first] and [second] depend on it.
 */
class DialogActionHandler(
    private val first: Any,
    private val second: Any,
    private val dialog: Dialog,
    private val branch: Int,
) : (View) -> Unit {
    /**
     * The casts of first and second throw ClassCastException if the branch number does not match
     * the objects the caller passed.
     */
    override operator fun invoke(view: View) {
        when (branch) {
            // The coroutine is launched on a fresh MainScope, which runs on the main dispatcher.
            // The dialog is dismissed right after the launch, without waiting for the coroutine to
            // finish.
            0 -> {
                val activity = first as EditActivity
                activity.binding.progressBar.visibility = View.VISIBLE
                val binding = second as WallpaperApplyBinding
                // Checks run in order: home, then lock, otherwise both.
                when {
                    binding.homeRadio.isChecked ->
                        MainScope().launch(block = FirstEditThumbHideCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
                    binding.lockRadio.isChecked ->
                        MainScope().launch(block = SecondEditThumbHideCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
                    else ->
                        MainScope().launch(block = ThirdEditThumbHideCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
                }
                dialog.dismiss()
            }
            // Same flow as branch 0, but for WallpaperActivity and its own set of coroutine
            // classes.
            1 -> {
                val activity = first as WallpaperActivity
                activity.binding.progressBar.visibility = View.VISIBLE
                val binding = second as WallpaperApplyBinding
                when {
                    binding.homeRadio.isChecked -> MainScope().launch(block = FirstThumbHideCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
                    binding.lockRadio.isChecked -> MainScope().launch(block = SecondThumbHideCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
                    else -> MainScope().launch(block = ThirdThumbHideCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
                }
                dialog.dismiss()
            }
            else -> {
                val binding = first as ApplyOptionsBinding
                // The radio buttons are reused here: home picks high, lock picks medium, and
                // anything else picks low.
                val resolution = when {
                    binding.homeRadio.isChecked -> "high"
                    binding.lockRadio.isChecked -> "medium"
                    else -> "low"
                }

                val activity = second as WallpaperActivity
                AppHelper.showToast(activity, "Downloading, check progress in the notification...")
                activity.binding.save.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)

                val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val wallpaper = activity.wallpaperItem
                // The extension always comes from the full image path, whatever resolution was
                // chosen. For example, "walls/sky.png" gives "png", and a path with no dot is kept
                // whole as the extension.
                var fileExt = wallpaper.image
                val index = fileExt.lastIndexOf(".")

                if (index != -1) {
                    fileExt = fileExt.substring(index + 1, fileExt.length)
                }

                val dateFormat = SimpleDateFormat(activity.getString(R.string.time_pattern), Locale.getDefault())
                val time = dateFormat.format(Date())
                // The name is the save prefix, then the current time in the time pattern, then a
                // dot and the extension.
                val fileName = activity.getString(R.string.save_pattern) + time + "." + fileExt

                // high maps to image, medium to thumbnail, and low to background.
                val uri = Uri.parse(
                    when {
                        resolution == "high" -> wallpaper.image
                        resolution == "medium" -> wallpaper.thumbnail
                        else -> wallpaper.background
                    }
                )

                // The file lands in the public Pictures directory under a folder named after the
                // app. The notification stays visible through completion, and metered and roaming
                // networks are both allowed.
                val request = DownloadManager.Request(uri).apply {
                    setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, activity.resources.getString(R.string.app_name) + "/" + fileName)
                    setTitle(activity.resources.getString(R.string.app_name))
                    setDescription("Downloading wallpapers, please wait...")
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    setAllowedOverMetered(true)
                    setAllowedOverRoaming(true)
                }

                manager.enqueue(request)
                dialog.dismiss()
            }
        }
    }
}
