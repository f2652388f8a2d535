package store

import android.content.Context
import android.content.SharedPreferences
import com.cytanex.wallpapers.data.models.User
import com.cytanex.wallpapers.data.response.CategoryResponse
import com.cytanex.wallpapers.data.response.WallpaperResponse
import com.google.gson.Gson

/**
 * The session store: the app's preferences, with the stored user (key "user", the guest user
 * until SplashActivity writes one) and the cached categories (key "categoryResponse").
 */
class ContextAdapter(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("wallpapers", Context.MODE_PRIVATE)

    /** The response that stands for "nothing cached yet". */
    @JvmField
    val defaultValue = WallpaperResponse()

    private var storedUser = User()
    var categoryResponse = CategoryResponse()
        private set

    init {
        load()
    }

    fun getUser(): User = storedUser

    /** Reads the stored user and categories again. */
    fun load() {
        val gson = Gson()
        storedUser = preferences.getString("user", null)?.let { gson.fromJson(it, User::class.java) } ?: User()
        categoryResponse = preferences.getString("categoryResponse", null)
            ?.let { gson.fromJson(it, CategoryResponse::class.java) } ?: CategoryResponse()
    }
}
