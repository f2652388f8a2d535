/*
 * Collects static helpers for opening links, setting the wallpaper from an ImageView's bitmap,
 * sending network requests, checking index bounds, rebuilding saved state and wiring lifecycle
 * reporting. It also defines an instance class that implements several library callback and
 * factory interfaces at once. Each instance's integer type picks the behaviour in each of them:
 * type 9 mutes profile-installer logging, 28 picks the byte-buffer loader, 0 to 2 pick a
 * collection kind, and 0 or 1 pick what the provider returns. Only the primary constructor stores
 * any value unchanged; two secondary constructors fix or narrow it. The disk-cache members keep
 * nothing, so every lookup misses.
 */
package app.wallpapers.util

import android.app.Activity
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import androidx.lifecycle.SavedStateHandle
import androidx.profileinstaller.ProfileInstaller
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import app.network.ResponseListener
import app.ui.main.WallpaperListFragment
import app.wallpaper.action.ThemedActivity
import callbacks.Callback
import com.airbnb.lottie.network.DefaultLottieFetchResult
import com.airbnb.lottie.value.Keyframe
import com.androidnetworking.AndroidNetworking
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskCacheAdapter
import com.bumptech.glide.load.model.ByteArrayLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.ViewUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.cytanex.wallpapers.data.models.Wallpaper
import com.cytanex.wallpapers.data.response.CategoryResponse
import com.cytanex.wallpapers.data.response.WallpaperResponse
import loader.ResultListener
import store.ContextAdapter
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.TreeMap
import javax.inject.Provider

/**
 * type is a var, so changing it after construction changes the result of every type-switched
 * method on the instance.
 */
class AppHelper(var type: Int) : Provider<Any?>, ProfileInstaller.DiagnosticsCallback, DiskCache, ObjectConstructor<Any?>, DiskCache.Factory, ModelLoaderFactory<ByteArray, Any> {
    companion object {
        /**
         * A single shared nullable slot that starts as null.
         */
        var instance: AppHelper? = null

        @JvmStatic
        fun createAdapter(context: Context): ContextAdapter {
            return ContextAdapter(context)
        }

        @JvmStatic
        fun openUrl(context: Context, url: String) {
            // This parsed form is used only when the URL already carries a lowercase http or https
            // scheme.
            val uri = Uri.parse(url)
            val target = if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                Uri.parse("http://$url")
            } else {
                uri
            }
            val browser = Intent(Intent.ACTION_VIEW, target)
            // If no app handles ACTION_VIEW for the uri, startActivity throws
            // ActivityNotFoundException, and this method does not catch it.
            context.startActivity(browser)
        }


        @JvmStatic
        fun openPlayStore(context: Context) {
            // Tries the market scheme first. Only when no app claims it does the code fall back to
            // the web store page, and that second start is not guarded.
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.example.wallpapers")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.wallpapers")
                    )
                )
            }
        }

        @JvmStatic
        fun logError(response: Any) {
            // Each of the two log helpers writes four info lines under the same tag, and they
            // differ only in the banner word.
            Log.i("AFN", "------------------------")
            Log.i("AFN", "----------ERROR---------")
            Log.i("AFN", "------------------------")
            Log.i("AFN", "---------$response-------")
        }

        @JvmStatic
        fun logSuccess(response: Any) {
            Log.i("AFN", "------------------------")
            Log.i("AFN", "---------SUCCESS--------")
            Log.i("AFN", "------------------------")
            Log.i("AFN", "---------$response-------")
        }

        @JvmStatic
        fun setWallpaperHomeAndLock(activity: ThemedActivity, imageView: ImageView) {
            // The three setWallpaper helpers share one shape. They take the bitmap the ImageView
            // currently shows, pass a null crop hint so the whole bitmap is used, set allowBackup
            // to true, and show the toast only after every setBitmap call succeeds.
            val myWallpaperManager = WallpaperManager.getInstance(activity)
            try {
                var bitmap = (imageView.drawable as BitmapDrawable).bitmap
                myWallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                // The lock screen is set second, so an IOException from the first call leaves both
                // screens unchanged and shows no toast.
                myWallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                Toast.makeText(activity, "Wallpaper applied!", Toast.LENGTH_SHORT).show()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

        @JvmStatic
        fun setWallpaperHome(activity: ThemedActivity, imageView: ImageView) {
            val myWallpaperManager = WallpaperManager.getInstance(activity)
            try {
                var bitmap = (imageView.drawable as BitmapDrawable).bitmap
                myWallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                Toast.makeText(activity, "Wallpaper applied!", Toast.LENGTH_SHORT).show()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

        @JvmStatic
        fun setWallpaperLock(activity: ThemedActivity, imageView: ImageView) {
            val myWallpaperManager = WallpaperManager.getInstance(activity)
            try {
                val bitmap = (imageView.drawable as BitmapDrawable).bitmap
                myWallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                Toast.makeText(activity, "Wallpaper applied!", Toast.LENGTH_SHORT).show()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (io: IOException) {
                io.printStackTrace()
            }

        }

        @JvmStatic
        fun showToast(context: Context, msg: String) {
            val toast: Toast
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            // The toast sits at the bottom centre, raised by 400 pixels.
            toast.setGravity(Gravity.BOTTOM or Gravity.CENTER, 0, 400);
            toast.show();
        }

        @JvmStatic
        fun updateWallpaperColumn(column: String, wallpaper: Wallpaper) {
            // The wallpaper id is appended to the path, the column name goes in the body, and the
            // JSON reply goes to ResultListener with code 1.
            AndroidNetworking.delete("https://backend.example/api/wallpaper_update_column/" + wallpaper.id)
                .addBodyParameter("column", column)
                .build()
                .getAsJSONObject(ResultListener(1))
        }

        @JvmStatic
        fun getIndicatorRect(layout: TabLayout, indicator: View?): RectF {
            // A missing tab yields an all-zero rect, so an indicator animating from it starts at x
            // = 0.
            if (indicator == null) {
                return RectF()
            }

            if (!layout.isTabIndicatorFullWidth && indicator is TabLayout.TabView) {
                // Styled tabs. The indicator's width is the tab content width, but at least 24dp.
                val contentWidth = contentSpan(indicator, true)
                val contentHeight = contentSpan(indicator, false)
                // Example: at density 2, 24dp is 48 px. A tab spanning 100..300 with 16 px of
                // content then gets an indicator from 176 to 224, centred at 200.
                val minWidth = ViewUtils.dpToPx(indicator.context, 24).toInt()
                val indicatorWidth = if (contentWidth < minWidth) minWidth else contentWidth

                // Integer division, so an odd width or height loses a pixel when it is halved.
                val centerX = (indicator.left + indicator.right) / 2
                val centerY = (indicator.top + indicator.bottom) / 2

                return RectF(
                    (centerX - indicatorWidth / 2).toFloat(),
                    (centerY - contentHeight / 2).toFloat(),
                    (centerX + indicatorWidth / 2).toFloat(),
                    (centerY + contentHeight / 2).toFloat()
                )
            } else {
                // Default equal width indicators
                return RectF(
                    indicator.left.toFloat(), indicator.top.toFloat(),
                    indicator.right.toFloat(), indicator.bottom.toFloat()
                )
            }
        }

        /**
         * The tab's content extent (its visible text and icon), across when [across], else down:
         * what TabLayout measures for its indicator, which it keeps to itself.
         */
        private fun contentSpan(tab: TabLayout.TabView, across: Boolean): Int {
            // Child coordinates are relative to the tab, so the result is a width or height, not a
            // position. Visible children at 10..30 and 20..80 give 10..80, which is 70.
            var start = Int.MAX_VALUE
            var end = Int.MIN_VALUE
            for (i in 0 until tab.childCount) {
                val child = tab.getChildAt(i)
                if (child.visibility == View.VISIBLE) {
                    start = minOf(start, if (across) child.left else child.top)
                    end = maxOf(end, if (across) child.right else child.bottom)
                }
            }
            // When no child is visible, start and end keep their sentinels and end < start, so the
            // result is 0 instead of an overflowed difference.
            return if (end < start) 0 else end - start
        }

        @JvmStatic
        fun submitRequest(query: String){
            try {
                // Cancels any request that was tagged with this string, as fetchCategories and
                // fetchWallpapers tag theirs. Failures are only printed.
                AndroidNetworking.forceCancel(query)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid element indices are 0..size-1, so any index fails when size is 0.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike the element check, index == size passes, which allows a position just past
            // the end.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkRangeIndices(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order, so from 5, to 3, size 2 throws
            // IndexOutOfBoundsException, not IllegalArgumentException.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun createViewModelProvider(owner: SavedStateRegistryOwner): SavedStateRegistryController {
            // The returned controller still has to be attached and restored by the caller before
            // its registry can be used.
            return SavedStateRegistryController.create(owner)
        }

        @JvmStatic
        fun restoreSavedState(savedState:Bundle?, defaultState:Bundle?):SavedStateHandle {
            // Defaults are used only when there is no saved state. Their entries are copied key by
            // key into a fresh map.
            if (savedState == null) {
                return if (defaultState == null) {
                    SavedStateHandle()
                } else {
                    val state = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        state[key] = defaultState.get(key)
                    }
                    SavedStateHandle(state)
                }
            }
            val loader = SavedStateHandle::class.java.classLoader
            // The Bundle must unparcel its values with this class loader, or custom Parcelable
            // values cannot be read back.
            savedState.classLoader = loader!!
            val keys: ArrayList<*>? = savedState.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = savedState.getParcelableArrayList<Parcelable>("values")
            // The saved form keeps keys and values as two parallel lists. A missing list or a
            // length mismatch throws instead of pairing entries wrongly.
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }
            val map = LinkedHashMap<String, Any?>()
            for (i in keys.indices) {
                // Each key must be a String or the cast throws. A repeated key keeps its last
                // value, and LinkedHashMap keeps first-insertion order.
                map[keys[i] as String] = values[i]
            }
            return SavedStateHandle(map)
        }

        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            if (activity is LifecycleOwner) {
                val registry = activity.lifecycle
                // The event is delivered only when the lifecycle is a LifecycleRegistry. Any other
                // owner or activity is silently skipped.
                if (registry is LifecycleRegistry) {
                    registry.handleLifecycleEvent(event)
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(url: String): DefaultLottieFetchResult {
            val connection =
                URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            // connect() throws IOException on failure. On success the open connection belongs to
            // the returned result, which the caller must close.
            connection.connect()
            return DefaultLottieFetchResult(connection)
        }

        @JvmStatic
        fun fetchCategories(
            profileId: String?,
            userId: String,
            callback: Callback?,
        ) {
            val request =
                AndroidNetworking.get("https://backend.example/api/categories")
            // The request is tagged with profileId so it can be cancelled by that tag, while the
            // profile_id query parameter carries userId.
            request.setTag(profileId)
            request.addQueryParameter("profile_id", userId)
            request.addQueryParameter("type", "mobile")
            request.addQueryParameter("isCollection", "0")
            // The reply is parsed into CategoryResponse and handed to ResponseListener with code
            // 0.
            request.build().getAsObject(
                CategoryResponse::class.java, ResponseListener(callback, 0)
            )
        }

        @JvmStatic
        fun makeLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        @JvmStatic
        @JvmOverloads
        @Suppress("UNCHECKED_CAST")
        fun fetchWallpapers(
            source: String?,
            url: String?,
            callback: Callback?,
            // CollectionFragment pages its categories through this call.
            type: Class<*> = WallpaperResponse::class.java,
        ) {
            // JvmOverloads gives Java a three-argument form that parses into WallpaperResponse.
            // The tag is source, and replies go to ResponseListener with code 5.
            val request = AndroidNetworking.get(url)
            request.setTag(source)
            request.build().getAsObject(
                type as Class<Any>, ResponseListener(callback, 5)
            )
        }

        @JvmStatic
        fun installLifecycleDispatcher(appCompatActivity: Activity) {
            // On Q and later the library hook is injected as well. The tagged fragment below is
            // added on every API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ReportFragment.injectIfNeededIn(appCompatActivity)
            }
            val fragmentManager = appCompatActivity.fragmentManager
            if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                fragmentManager.beginTransaction()
                    .add(ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit()
                // Running the pending transaction at once makes the fragment findable by its tag,
                // so a second call does not add a duplicate.
                fragmentManager.executePendingTransactions()
            }
        }


        @JvmStatic
        fun newCategoryFragment(tag: String, index: Int, type: Boolean): WallpaperListFragment {
            val fragment =
                WallpaperListFragment()
            val args = Bundle()
            // These three argument keys are the only way the values reach the new fragment.
            args.putString("TAG", tag)
            args.putInt("CAT_ID", index)
            args.putBoolean("DESKTOP", type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * With no arguments the type is 15. construct then yields an ArrayList, get yields the uptime
     * clock, and build uses the stream loader.
     */
    constructor() : this(15)

    // Types outside the supported set fall back to 7.
    constructor(type: Int, variant: Int) : this(
        when (type) {
            // Example: 18 and 27 both become 7, and 9 stays 9, so type 9 logging silence survives
            // this constructor. The variant argument is ignored.
            8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 19, 20, 21, 22, 23, 24, 25, 26 -> type
            else -> 7
        }
    )

    /**
     * value is ignored and type is stored unchecked, so values such as 28 or 0 pass through here
     * too.
     */
    constructor(type: Int, value: Any?) : this(type)

    /**
     * value is ignored, and the type is always 16.
     */
    constructor(value: Any?) : this(16)

    fun updateIndicatorBounds(
        layout: TabLayout,
        startIndicator: View?,
        endIndicator: View?,
        fraction: Float,
        drawable: Drawable,
    ) {
        // Both tab rects are truncated to Int, and left and right are interpolated separately.
        // Start 0..100 and end 200..260 at fraction 0.5 give 100..180. Top and bottom keep the
        // drawable's current bounds.
        val startRect = getIndicatorRect(layout, startIndicator)
        val endRect = getIndicatorRect(layout, endIndicator)
        drawable.setBounds(
            AnimationUtils.lerp(
                startRect.left.toInt(),
                endRect.left.toInt(),
                fraction
            ), drawable.bounds.top,
            AnimationUtils.lerp(
                startRect.right.toInt(),
                endRect.right.toInt(), fraction
            ), drawable.bounds.bottom
        )
    }

    override fun onResultReceived(code: Int, e: Any?) {
        when (type) {
            // Type 9 drops every install result without logging.
            9 -> return
            else -> {
                val message = when (code) {
                    1 -> "RESULT_INSTALL_SUCCESS"
                    2 -> "RESULT_ALREADY_INSTALLED"
                    3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                    4 -> "RESULT_NOT_WRITABLE"
                    5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    7 -> "RESULT_IO_EXCEPTION"
                    8 -> "RESULT_PARSE_EXCEPTION"
                    10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                    else -> ""
                }
                if (code != 6 && code != 7 && code != 8) {
                    Log.d("ProfileInstaller", message)
                } else {
                    // Codes 6, 7 and 8 go to the error log with e attached. A non-null e that is
                    // not a Throwable makes this cast throw.
                    Log.e("ProfileInstaller", message, e as Throwable?)
                }
            }
        }
    }

    // Code 5, DIAGNOSTIC_PROFILE_IS_COMPRESSED, is the only diagnostic this copy reports.
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        if (code == ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED) onProfileCompressed()
    }

    fun onProfileCompressed() {
        when (type) {
            // Type 9 also mutes this diagnostic, matching onResultReceived.
            9 -> return
            else -> {
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
            }
        }

    }

    @Suppress("UNCHECKED_CAST")
    override fun build(request: MultiModelLoaderFactory): ModelLoader<ByteArray, Any> {
        // Any other type, including 7 and 15, builds the stream-based loader.
        return when (type) {
            // Type 28 can only come from the primary constructor.
            28 -> ByteArrayLoader.ByteBufferFactory().build(request)
            else -> ByteArrayLoader.StreamFactory().build(request)
        } as ModelLoader<ByteArray, Any>
    }

    /**
     * Glide calls teardown when the factory is removed. There is nothing to release.
     */
    override fun teardown() {
    }

    fun createCache(): Keyframe<Any> {
        // Always throws, so no caller can get a keyframe from this class.
        throw IllegalStateException("not implemented")
    }

    /**
     * The writer is never invoked, so nothing is ever written and a later get still returns null.
     */
    override fun put(request: Key, response: DiskCache.Writer) {
    }

    override fun delete(key: Key) {
    }

    override fun clear() {
    }

    fun getDefaultScale(): Float {
        // The scale getters are fixed: the default is 1 and the minimum is 0.
        return 1f
    }

    fun setProgress(progress: Float): Boolean {
        // Always throws, whatever the progress value.
        throw IllegalStateException("not implemented")
    }

    override fun construct(): Any? {
        return when (type) {
            // TreeMap needs Comparable keys or a ClassCastException on insert. Types 1 and 2 keep
            // insertion order. Every other type, the default 15 included, gets an ArrayList.
            0 -> TreeMap<Any, Any>()
            1 -> LinkedTreeMap<Any, Any>()
            2 -> LinkedHashSet<Any>()
            else -> ArrayList<Any>()
        }
    }

    fun isPartial(progress: Float): Boolean {
        // No progress value is ever reported as partial.
        return false
    }

    override fun get(): Any? {
        return when (type) {
            0 -> {
                val config: Any = EventStoreModule_StoreConfigFactory.storeConfig()
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                config
            }
            // Type 1 yields the wall clock. Every other non-zero type yields the uptime clock.
            1 -> when (type) {
                1 -> TimeModule_EventClockFactory.eventClock()
                else -> TimeModule_UptimeClockFactory.uptimeClock()
            }
            else -> when (type) {
                1 -> TimeModule_EventClockFactory.eventClock()
                else -> TimeModule_UptimeClockFactory.uptimeClock()
            }
        }
    }

    override fun get(request: Key): File? {
        // With this and isEmpty always true, every cache lookup is a miss and Glide must fetch the
        // source again.
        return null
    }

    fun isEmpty(): Boolean {
        return true
    }

    fun getMinScale(): Float {
        return 0f
    }

    override fun build(): DiskCache {
        // Each call returns a new adapter, which stores nothing and returns null on every read.
        return DiskCacheAdapter()
    }
}
