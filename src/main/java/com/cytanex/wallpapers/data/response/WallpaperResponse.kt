/*
 * Maps a paginated wallpaper listing, as JSON from Gson, into one object and carries it between
 * Android components as a Parcelable. Gson fills the fields through their serialized names, while
 * the Parcel path writes and reads them by hand in one fixed order, so writeToParcel and
 * Creator.createFromParcel must always change together.
 */
package com.cytanex.wallpapers.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.cytanex.wallpapers.data.models.Wallpaper

/**
 * Each property has a default, so Kotlin also generates a no-argument constructor, and Gson leaves
 * a property at its default when its key is missing from the JSON.
 */
data class WallpaperResponse(
    @SerializedName("current_page")
    val currentPage: Int = 0,
    @SerializedName("data")
    val data: MutableList<Wallpaper> = mutableListOf(),
    @SerializedName("per_page")
    val perPage: Int = 10,
    @SerializedName("last_page")
    val lastPage: Int = 0,
    @SerializedName("next_page_url")
    val nextPageUrl: String? = null,
    @SerializedName("prev_page_url")
    val prevPageUrl: String? = null,
    @SerializedName("first_page_url")
    val firstPageUrl: String? = null,
    @SerializedName("path")
    val path: String = "",
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("last_page_url")
    val lastPageUrl: String? = null,
    @SerializedName("from")
    val from: Int = 0,
    @SerializedName("links")
    val links: MutableList<LinksItem> = mutableListOf(),
    @SerializedName("to")
    val to: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WallpaperResponse> = Creator()

        fun convertJsonToWallpaperResponse(root: String): WallpaperResponse {
            val gson = Gson()
            // The anonymous TypeToken subclass captures the full type for Gson, which then builds
            // Wallpaper and LinksItem elements inside the lists.
            val blogListType = object : TypeToken<WallpaperResponse>() {}.type
            return gson.fromJson(root, blogListType)
        }
    }

    class Creator : Parcelable.Creator<WallpaperResponse> {
        override fun createFromParcel(parcel: Parcel): WallpaperResponse {
            val currentPage = parcel.readInt()
            // Each list is read as a count followed by that many elements, matching writeToParcel;
            // for example, a count of 2 makes Wallpaper.CREATOR read two wallpapers back to back
            // before perPage is read.
            val dataCount = parcel.readInt()
            val data = ArrayList<Wallpaper>(dataCount)
            for (i in 0 until dataCount) {
                data.add(Wallpaper.CREATOR.createFromParcel(parcel))
            }
            val perPage = parcel.readInt()
            val lastPage = parcel.readInt()
            val nextPageUrl = parcel.readString()
            val prevPageUrl = parcel.readString()
            val firstPageUrl = parcel.readString()
            // path is never null when written, because its type is non-null String, so the read
            // value is asserted non-null.
            val path = parcel.readString()!!
            val total = parcel.readInt()
            val lastPageUrl = parcel.readString()
            val from = parcel.readInt()
            val linksCount = parcel.readInt()
            val links = ArrayList<LinksItem>(linksCount)
            for (i in 0 until linksCount) {
                links.add(LinksItem.CREATOR.createFromParcel(parcel))
            }
            val to = parcel.readInt()
            return WallpaperResponse(
                currentPage,
                data,
                perPage,
                lastPage,
                nextPageUrl,
                prevPageUrl,
                firstPageUrl,
                path,
                total,
                lastPageUrl,
                from,
                links,
                to
            )
        }

        /**
         * Arrays come back filled with nulls, which the Parcelable.Creator contract expects from
         * newArray.
         */
        override fun newArray(size: Int): Array<WallpaperResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(currentPage)
        // The element count goes first so the reader knows how many nested Wallpaper records
        // follow before perPage.
        out.writeInt(data.size)
        for (wallpaper in data) {
            wallpaper.writeToParcel(out, flags)
        }
        out.writeInt(perPage)
        out.writeInt(lastPage)
        out.writeString(nextPageUrl)
        out.writeString(prevPageUrl)
        out.writeString(firstPageUrl)
        out.writeString(path)
        out.writeInt(total)
        out.writeString(lastPageUrl)
        out.writeInt(from)
        out.writeInt(links.size)
        for (linkItem in links) {
            linkItem.writeToParcel(out, flags)
        }
        out.writeInt(to)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
