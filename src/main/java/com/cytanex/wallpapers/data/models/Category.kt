/*
 * Defines the wallpaper category record that arrives as JSON through Gson, using the
 * @SerializedName keys, and is passed between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must stay in lockstep: both walk the same thirteen fields in the
 * same order, with booleans stored as 1/0 ints and the nested Wallpaper list stored as a count
 * followed by that many records. The companion also looks up a category by id among the categories
 * already loaded through AppHelper. It also supplies a hardcoded list of StaticCategory entries
 * that needs no loaded data.
 */
package com.cytanex.wallpapers.data.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.wallpapers.util.AppHelper
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import items.StaticCategory
import java.lang.reflect.Type

/**
 * count is read from the JSON key wallpapers_count and is stored separately from wallpapers, so
 * the two need not agree; the Kotlin defaults apply only when the constructor is called with those
 * arguments left out.
 */
data class Category(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("isCollection")
    val isCollection: Boolean,
    @SerializedName("isPremium")
    val isPremium: Boolean,
    @SerializedName("premium_code")
    val premiumCode: String = "",
    @SerializedName("wallpapers_count")
    val count: Int = 0,
    @SerializedName("isPurchased")
    val isPurchased: Boolean = false,
    @SerializedName("wallpapers")
    val wallpapers: List<Wallpaper> = ArrayList(),
    @SerializedName("updated_at")
    val updatedAt: Int = 0,
    @SerializedName("created_at")
    val createdAt: Int = 0
) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the parcel layout, and createFromParcel reads the values back
     * in exactly this sequence. A field added, removed or moved here must be changed the same way
     * there, or every later value is misread.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(description)
        out.writeString(thumbnail)
        out.writeString(type)
        // Booleans are written as 1 or 0; the reader treats any nonzero value as true.
        out.writeInt(if(isCollection) 1 else 0)
        out.writeInt(if(isPremium) 1 else 0)
        out.writeString(premiumCode)
        out.writeInt(count)
        out.writeInt(if(isPurchased) 1 else 0)
        // The list length goes first so the reader knows how many Wallpaper records follow. An
        // empty list, or none (Gson leaves it null when the JSON has no "wallpapers"), writes 0.
        out.writeInt(wallpapers.orEmpty().size)
        // Each Wallpaper writes itself inline, so its own layout must match what Wallpaper.CREATOR
        // reads.
        for(wallpaper in wallpapers.orEmpty() ) {
            wallpaper.writeToParcel(out, flags)
        }
        out.writeInt(updatedAt)
        out.writeInt(createdAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                // The arguments are positional, so their order must match both the constructor and
                // writeToParcel. Each readString()!! expects a non-null string at that position
                // and throws otherwise.
                return Category(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    ArrayList<Wallpaper>().apply {
                        // The range end is read once, before the first record, which consumes the
                        // count ahead of the records. For example, a written count of 2 reads 2,
                        // then calls Wallpaper.CREATOR twice, leaving the parcel positioned at
                        // updatedAt.
                        for(w in 0 until parcel.readInt()) {
                            add(Wallpaper.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            // The framework calls this to allocate typed arrays when it unparcels collections of
            // Category.
            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The TypeToken passes the target type to Gson. Malformed JSON makes fromJson throw rather
         * than return a partial object.
         */
        fun convertJsonToCategory(root: String): Category {
            val type: Type = object : TypeToken<Category?>() {}.type
            return Gson().fromJson(root, type)
        }

        /**
         * Same as above, but for a JSON array; each element becomes one Category in the returned
         * list.
         */
        fun convertJsonToCategoryList(root: String): List<Category> {
            val type = object : TypeToken<List<Category?>?>() {}.type
            return Gson().fromJson(root, type)
        }

        // Returns the last loaded category with the given id; throws if none matches.
        fun getCategory(context: Context, id: Int): Category {
            var category: Category? = null
            // Scans every category in the adapter's categoryResponse.data without stopping at the
            // first hit, so when ids repeat, the later entry wins.
            for (item in AppHelper.createAdapter(context).categoryResponse.data) {
                if (item.id == id) {
                    category = item
                }
            }
            return category!!
        }

        /**
         * Returns seventeen fixed name and preview-image URL pairs, built fresh on each call and
         * independent of any loaded category data.
         */
        fun getStaticCategories(): List<StaticCategory> {
            val categories: List<StaticCategory> = listOf(
                StaticCategory("Abstract", "https://img3.wallspic.com/previews/6/4/1/9/29146/29146-close_up-abstract_art-pink-creative_arts-blue-500x.jpg"),
                StaticCategory("Amoled", "https://img2.wallspic.com/previews/7/5/6/3/5/153657/153657-samsung_galaxy-samsung-samsung_galaxy_fold-galaxy_fold-foldable_smartphone-500x.jpg"),
                StaticCategory("Animal", "https://img2.wallspic.com/previews/8/7/2/1/3/131278/131278-leopard_on_tree_branch_during_daytime-500x.jpg"),
                StaticCategory("Art", "https://cdn.example/public/wallpaper/background/170281087634487.jpg"),
                StaticCategory("Anime", "https://img2.wallspic.com/previews/7/7/6/7/7/177677/177677-raiden_shogun_genshin_impact_art-genshin_impact-raiden_shogun-art-neuvillette-500x.jpg"),
                StaticCategory("Car", "https://img1.wallspic.com/previews/1/5/4/7/3/137451/137451-silver_porsche_911_on_snow_covered_ground-500x.jpg"),
                StaticCategory("Colorful", "https://img2.wallspic.com/previews/5/3/835/835-yellow-colorful-blue-orange-line-500x.jpg"),
                StaticCategory("Cartoon", "https://img1.wallspic.com/previews/0/8/1/6/6/166180/166180-gary-sponge_bob-squidward-spongebob_squarepants-nickelodeon-500x.jpg"),
                StaticCategory("3D", "https://img1.wallspic.com/previews/7/9/3/7397/7397-light-ball-three_dimensional_space-sphere-3d_computer_graphics-500x.jpg"),
                StaticCategory("Flower", "https://img1.wallspic.com/previews/5/6/2/0/7/170265/170265-flower-plant-petal-terrestrial_plant-flowering_plant-500x.jpg"),
                StaticCategory("Game", "https://img2.wallspic.com/previews/1/7/5/0/4/140571/140571-dungeon_crawl-minecraft_dungeons-games-adventure_game-animation-500x.jpg"),
                StaticCategory("Minimal", "https://img3.wallspic.com/previews/2/7/8/8/4/148872/148872-red_and_black_heart_illustration-500x.jpg"),
                StaticCategory("Nature", "https://img1.wallspic.com/previews/8/3/0/7/6/167038/167038-macbook_air-imac-apple_macbook_pro-water-mountain-500x.jpg"),
                StaticCategory("Portrait", "https://img3.wallspic.com/previews/8/8/2/2/4/142288/142288-televisionshow-illustration-visualarts-aryastark-streetart-500x.jpg"),
                StaticCategory("Scenery", "https://img2.wallspic.com/previews/7/5/2/9/39257/39257-grassland-ecosystem-daytime-day-field-500x.jpg"),
                StaticCategory("Space", "https://img1.wallspic.com/previews/0/3/6/9/3/139630/139630-black_and_white_cat_in_blue_and_white_suit-500x.jpg"),
                StaticCategory("Superhero", "https://img1.wallspic.com/previews/1/9/6/7/6/167691/167691-captain_america-xl_captain_america-avengers_infinity_war-iron_man-hulk-500x.jpg"),
            )
            return categories
        }
    }
}
