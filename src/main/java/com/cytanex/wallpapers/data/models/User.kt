/*
 * Holds a user record as decoded from JSON by Gson and passed between Android components as a
 * Parcelable; the no-argument constructor supplies guest defaults. writeToParcel and
 * CREATOR.createFromParcel share a six-field layout that must keep the same order in both. userId
 * and isUpgraded are var, so a User can be changed in place, while getUser returns a separate
 * instance.
 */
package com.cytanex.wallpapers.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

data class User(
    @SerializedName("id")
    val id: Int,
    @SerializedName("userId")
    var userId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("photoUrl")
    val photoUrl: String,
    @SerializedName("isUpgraded")
    var isUpgraded: Boolean = false
) : Parcelable {

    // Guest user used when nobody is signed in.
    constructor() : this(0, "0", "Guest User", "guest.user@mail.example", "", false)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes defines the layout that createFromParcel reads back; isUpgraded is
     * stored as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(userId)
        out.writeString(name)
        out.writeString(email)
        out.writeString(photoUrl)
        out.writeInt(if(isUpgraded) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                // Each readString()!! throws if a null string was written, so userId, name, email
                // and photoUrl must be non-null when the user is parceled.
                return User(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }

        fun convertJsonToUser(root: String): User {
            val type: Type = object : TypeToken<User?>() {}.type
            return Gson().fromJson(root, type)
        }

        fun convertJsonToUserList(root: String): List<User> {
            val type = object : TypeToken<List<User?>?>() {}.type
            return Gson().fromJson(root, type)
        }

        /**
         * Builds a new User field by field, the same as copy(). Later changes to userId or
         * isUpgraded on the result leave the argument unchanged.
         */
        fun getUser(user: User): User {
            return User(id = user.id, userId = user.userId, name = user.name, email = user.email, photoUrl = user.photoUrl, isUpgraded = user.isUpgraded)
        }
    }
}
