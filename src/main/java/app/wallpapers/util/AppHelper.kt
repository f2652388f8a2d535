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
import androidx.appcompat.widget.b0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.j0_2
import api.ResponseHandler
import api.WallpaperCallback
import app.singleton.AppSingleton
import app.ui.main.ResponseCallback
import app.ui.main.WallpaperListFragment
import app.wallpaper.action.ThemedActivity
import cache.CacheFactory
import cache.CacheWriter
import clock.TimeSource
import com.google.android.material.tabs.TabLayout
import com.cytanex.wallpapers.data.models.Wallpaper
import com.cytanex.wallpapers.data.response.CategoryResponse
import com.cytanex.wallpapers.data.response.WallpaperResponse
import config.DefaultConfig
import delegate.TypedDelegate
import diskcache.DiskStore
import factory.InstanceFactory
import inject.InstanceProvider
import interp.Interpolation
import key.CacheKey
import keyframes.KeyframeSet
import loader.DelegatingLoader
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.ResultListener
import lookup.KeyLookup
import net.ConnectionHandle
import net.LoaderCallback
import network.ApiRequest
import network.BodyRequestBuilder
import network.FormRequestBuilder
import network.QueryRequestBuilder
import profile.DiagnosticsListener
import registry.StateController
import registry.StateOwner
import storage.StorageFactory
import store.ContextAdapter
import tabs.TabItemView
import units.DisplayUnits
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.TreeMap

class AppHelper(var type: Int) : LifecycleEvent, KeyframeSet, InstanceProvider, DiagnosticsListener, DiskStore, InstanceFactory, StorageFactory, KeyLookup, LoaderFactory {
    companion object {
        var instance: AppHelper? = null

        fun createAdapter(context: Context): ContextAdapter {
            return ContextAdapter(context)
        }

        fun openUrl(context: Context, url: String) {
            val uri = Uri.parse(url)
            val target = if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                Uri.parse("http://$url")
            } else {
                uri
            }
            val browser = Intent(Intent.ACTION_VIEW, target)
            // This throws ActivityNotFoundException when no app handles the Uri.
            context.startActivity(browser)
        }


        fun openPlayStore(context: Context) {
            try {
                // The market: scheme resolves only when a store app is installed. Otherwise the
                // https page is opened instead.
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

        fun logError(response: Any) {
            Log.i("AFN", "------------------------")
            Log.i("AFN", "----------ERROR---------")
            Log.i("AFN", "------------------------")
            Log.i("AFN", "---------$response-------")
        }

        fun logSuccess(response: Any) {
            Log.i("AFN", "------------------------")
            Log.i("AFN", "---------SUCCESS--------")
            Log.i("AFN", "------------------------")
            Log.i("AFN", "---------$response-------")
        }

        fun setWallpaperHomeAndLock(activity: ThemedActivity, imageView: ImageView) {
            val myWallpaperManager = WallpaperManager.getInstance(activity)
            try {
                // The image view must hold a BitmapDrawable.
                var bitmap = (imageView.drawable as BitmapDrawable).bitmap
                // Home and lock are set by two separate calls. If the lock call fails, the home
                // wallpaper stays changed, and the toast only shows after both succeed.
                myWallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                myWallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                Toast.makeText(activity, "Wallpaper applied!", Toast.LENGTH_SHORT).show()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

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

        fun setWallpaperLock(activity: ThemedActivity, imageView: ImageView) {
            val myWallpaperManager = WallpaperManager.getInstance(activity)
            try {
                val bitmap = (imageView.drawable as BitmapDrawable).bitmap
                myWallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                Toast.makeText(activity, "Wallpaper applied!", Toast.LENGTH_SHORT).show()
            } catch (io: IOException) {
                io.printStackTrace()
            }

        }

        fun showToast(context: Context, msg: String) {
            val toast: Toast
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            // Shifts the toast 400 px up from the bottom. Text toasts ignore setGravity for apps
            // targeting Android 11 or later.
            toast.setGravity(Gravity.BOTTOM or Gravity.CENTER, 0, 400);
            toast.show();
        }

        fun updateWallpaperColumn(column: String, wallpaper: Wallpaper) {
            val request: BodyRequestBuilder =
                FormRequestBuilder("https://backend.example/api/wallpaper_update_column/" + wallpaper.id)
            request.setParam("column", column)
            // The request is fire-and-forget. Its outcome goes only to ResultListener(1).
            request.method = 3
            val call = ApiRequest(request)
            val listener = ResultListener(1)
            call.requestType = 2
            call.listener = listener
            AppSingleton.getInstance().addRequest(call)
        }

        fun getIndicatorRect(layout: TabLayout, indicator: View?): RectF {
            if (indicator == null) {
                // A null view yields an all-zero rect, so an animation from a missing tab starts
                // at x = 0.
                return RectF()
            }

            if (!layout.isTabIndicatorFullWidth && indicator is TabItemView) {
                // Styled tabs. The indicator's width is the tab content width, but at least 24dp.
                val indicator2 = indicator
                val contentWidth = indicator2.contentWidth
                val contentHeight = indicator2.contentHeight
                val minWidth = DisplayUnits.dpToPx(indicator2.context, 24).toInt()
                // Widths are in pixels. For example, content 30 px at density 2 gives a minimum of
                // 48 px, so the indicator is 48 px wide.
                val indicatorWidth = if (contentWidth < minWidth) minWidth else contentWidth

                val centerX = (indicator2.left + indicator2.right) / 2
                val centerY = (indicator2.top + indicator2.bottom) / 2

                // Integer halving drops odd pixels. Width 49 around centerX 100 gives 76..124,
                // which is 48 px.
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

        fun submitRequest(query: String){
            val queue = AppSingleton.getInstance()
            try {
                // Failures while building or submitting are only printed, so the caller never sees
                // them.
                queue.submit(b0_2(queue, query, 10), true);
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        fun checkPositionIndex(index: Int, size: Int) {
            // index == size is allowed here, for an insertion point or end position, unlike
            // checkElementIndex.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        fun checkRangeIndices(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order, so (5, 9, 8) reports IndexOutOfBounds, not
            // IllegalArgument. fromIndex == toIndex is a valid empty range.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        fun createViewModelProvider(owner: StateOwner): StateController {
            return StateController(owner)
        }

        fun restoreSavedState(savedState:Bundle?, defaultState:Bundle?):SavedStateHandle {
            if (savedState == null) {
                return if (defaultState == null) {
                    SavedStateHandle()
                } else {
                    val state = HashMap<String, Any?>()
                    // Values are copied by reference into a new map. The default bundle itself is
                    // not kept.
                    for (key in defaultState.keySet()) {
                        state[key] = defaultState.get(key)
                    }
                    SavedStateHandle(state)
                }
            }
            val loader = SavedStateHandle::class.java.classLoader
            // The class loader has to be set before the lists are read, or custom Parcelable
            // values cannot be unmarshalled.
            savedState.classLoader = loader!!
            val keys: ArrayList<*>? = savedState.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = savedState.getParcelableArrayList<Parcelable>("values")
            // Keys and values are parallel lists, so entry i of one pairs with entry i of the
            // other. A missing list or a length mismatch means the bundle was not written in this
            // layout.
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }
            val map = LinkedHashMap<String, Any?>()
            for (i in keys.indices) {
                // Every saved key must be a String, or this cast throws ClassCastException.
                // LinkedHashMap keeps the saved order.
                map[keys[i] as String] = values[i]
            }
            return SavedStateHandle(map)
        }

        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            if (activity is LifecycleOwner) {
                val registry = activity.lifecycle
                // This does nothing for activities whose lifecycle is not a LifecycleRegistry.
                if (registry is LifecycleRegistry) {
                    registry.handleLifecycleEvent(event)
                }
            }
        }

        @Throws(IOException::class)
        fun openGetConnection(str: String): ConnectionHandle {
            val connection =
                URL(str).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            // The connection is already open on return. The caller must close it through the
            // handle. A URL that is not HTTP(S) fails the cast.
            connection.connect()
            return ConnectionHandle(connection)
        }

        fun fetchCategories(
            profileId: String?,
            userId: String,
            callback: ResponseCallback?,
        ) {
            val request =
                QueryRequestBuilder("https://backend.example/api/categories")
            request.tag = profileId
            // The profile_id query parameter carries userId. The profileId argument only becomes
            // the request tag.
            request.addQueryParameter("profile_id", userId)
            request.addQueryParameter("type", "mobile")
            request.addQueryParameter("isCollection", "0")
            ApiRequest(request).requestAs(
                CategoryResponse::class.java, ResponseHandler(callback, 0)
            )
        }

        fun makeLinePath(f: Float, f2: Float, f3: Float, f4: Float): Path {
            val path = Path()
            path.moveTo(f, f2)
            path.lineTo(f3, f4)
            return path
        }

        fun fetchWallpapers(
            profileId: String?,
            str: String?,
            callback: WallpaperCallback?,
        ) {
            val request = QueryRequestBuilder(str)
            request.tag = profileId
            ApiRequest(request).requestAs(
                WallpaperResponse::class.java, ResponseHandler(callback, 5)
            )
        }

        fun installLifecycleDispatcher(appCompatActivity: Activity) {
            // API 29+ gets lifecycle events through activity callbacks. The report fragment is
            // still added on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                appCompatActivity.registerActivityLifecycleCallbacks(j0_2())
            }
            val fragmentManager = appCompatActivity.fragmentManager
            // The tag lookup keeps repeated calls from adding a second report fragment.
            if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                fragmentManager.beginTransaction()
                    .add(ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit()
                // Runs the commit now, so the fragment is attached before this method returns.
                fragmentManager.executePendingTransactions()
            }
        }


        fun newCategoryFragment(tag: String, index: Int, type: Boolean): WallpaperListFragment {
            val fragment =
                WallpaperListFragment()
            val args = Bundle()
            // Anything reading these arguments must use the same three keys.
            args.putString("TAG", tag)
            args.putInt("CAT_ID", index)
            args.putBoolean("DESKTOP", type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The no-argument form is type 15.
     */
    constructor() : this(15)

    // Types outside the supported set fall back to 7.
    constructor(type: Int, variant: Int) : this(
        when (type) {
            // Type 18 is not in this list, so (18, variant) becomes 7. The variant argument never
            // affects the result.
            8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 19, 20, 21, 22, 23, 24, 25, 26 -> type
            else -> 7
        }
    )

    /**
     * value is ignored. Unlike the (type, variant) form, type is kept unfiltered.
     */
    constructor(type: Int, value: Any?) : this(type)

    /**
     * Always type 16. value is ignored.
     */
    constructor(value: Any?) : this(16)

    fun updateIndicatorBounds(
        layout: TabLayout,
        startIndicator: View?,
        endIndicator: View?,
        fraction: Float,
        drawable: Drawable,
    ) {
        val startRect = getIndicatorRect(layout, startIndicator)
        val endRect = getIndicatorRect(layout, endIndicator)
        // Only left and right move. The drawable's current top and bottom are kept, and rect edges
        // are truncated to Int.
        drawable.setBounds(
            Interpolation.lerp(
                startRect.left.toInt(),
                fraction,
                endRect.left.toInt()
            ), drawable.bounds.top,
            Interpolation.lerp(
                startRect.right.toInt(), fraction,
                endRect.right.toInt()
            ), drawable.bounds.bottom
        )
    }

    override fun logResult(code: Int, e: Any?) {
        // Type 9 turns off all profile diagnostics logging.
        when (type) {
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
                    // Codes 6 to 8 log at error level with e as the cause, so e must be a
                    // Throwable or null. Unlisted codes, 9 included, log an empty message.
                    Log.e("ProfileInstaller", message, e as Throwable?)
                }
            }
        }
    }

    override fun onProfileCompressed() {
        when (type) {
            9 -> return
            else -> {
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
            }
        }

    }

    override fun createRequest(request: LoaderRegistry): Loader {
        return when (type) {
            // Type 28 can only come from the primary constructor. The request argument is never
            // read.
            28 -> DelegatingLoader(0, LoaderCallback(20, this))
            else -> DelegatingLoader(0, TypedDelegate(25, this))
        }
    }

    override fun createCache(): k2.a_2 {
        throw IllegalStateException("not implemented")
    }

    override fun onRequestResult(request: CacheKey, response: CacheWriter) {
    }

    override fun getDefaultScale(): Float {
        return 1f
    }

    override fun setProgress(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun createCollection(): Any? {
        return when (type) {
            // Each call returns a new, empty collection.
            0 -> TreeMap<Any, Any>()
            1 -> OrderedTreeMap<Any, Any>()
            2 -> LinkedHashSet<Any>()
            else -> ArrayList<Any>()
        }
    }

    override fun isPartial(progress: Float): Boolean {
        return false
    }

    override fun get(): Any? {
        return when (type) {
            0 -> {
                val config = DefaultConfig.instance
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                config
            }
            // Type 1 yields TimeSource(1). Every other non-zero type yields TimeSource(0).
            1 -> when (type) {
                1 -> TimeSource(1)
                else -> TimeSource(0)
            }
            else -> when (type) {
                1 -> TimeSource(1)
                else -> TimeSource(0)
            }
        }
    }

    override fun getFile(request: CacheKey): File? {
        return null
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun getMinScale(): Float {
        return 0f
    }

    override fun createRequestBody(): Any? {
        return CacheFactory()
    }
}
