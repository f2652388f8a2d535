/*
 * A link entry from a paged response. Gson fills it from JSON by the serialized names, and it can
 * be put in a Parcel, written and read back field by field in the same order.
 */
package com.cytanex.wallpapers.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One link of a paged response's `links` list. */
data class LinksItem(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("active")
    val active: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinksItem> = object : Parcelable.Creator<LinksItem> {
            // Reads in the order writeToParcel writes.
            override fun createFromParcel(parcel: Parcel) =
                LinksItem(parcel.readString(), parcel.readString(), parcel.readInt() != 0)

            override fun newArray(size: Int): Array<LinksItem?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(label)
        // active is written as the int 1 or 0, and createFromParcel turns any non-zero value back
        // into true.
        out.writeInt(if (active) 1 else 0)
    }

    override fun describeContents(): Int = 0
}
