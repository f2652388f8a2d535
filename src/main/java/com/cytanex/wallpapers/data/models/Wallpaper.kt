package com.cytanex.wallpapers.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class Wallpaper(
    @SerializedName("id") val id: Int,
    @SerializedName("number") val number: Int,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("category_id") val categoryId: Int,
    @SerializedName("category_name") val categoryName: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("tags") val tags: String,
    @SerializedName("shares") val shares: Int,
    @SerializedName("background") val background: String,
    @SerializedName("image") val image: String,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("views") val views: Int,
    @SerializedName("downloads") val downloads: Int,
    @SerializedName("likes") val likes: Int,
    @SerializedName("resolution") val resolution: String,
    @SerializedName("size") val size: Int,
    @SerializedName("isPremium") val isPremium: Boolean,
    @SerializedName("colors") val colors: ArrayList<String>,
    @SerializedName("updated_at") val updatedAt: Int,
    @SerializedName("created_at") val createdAt: Int
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Wallpaper> = Wallpaper.Creator()

        fun getDemoWallpapers(counterBy:Int=3): List<Wallpaper>{
            val wall = Wallpaper(
                id = 0,
                number = 0,
                userId = 1,
                categoryId = 1,
                categoryName = "Name",
                title = "Demo Wallpaper",
                description = "This is a demo wallpaper 1",
                tags = "demo, wallpaper",
                shares = 10,
                background = "background1.jpg",
                image = "image1.jpg",
                thumbnail = "thumbnail1.jpg",
                views = 100,
                downloads = 50,
                likes = 20,
                resolution = "1920x1080",
                size = 1024,
                isPremium = false,
                colors =ArrayList(),
                updatedAt = 1636113600,
                createdAt = 1636013600
            )
            val list = mutableListOf<Wallpaper>()
            // The same instance is added counterBy times; zero or a negative count gives an empty
            // list.
            repeat(counterBy){
                list.add(wall)
            }
            return list
        }

        /**
         * Gson fills fields by reflection, so a key missing from the JSON leaves a non-null Kotlin
         * property null, or zero for numbers.
         */
        fun convertJsonToWallpaper(jsonString: String): Wallpaper {
            val gson = Gson()
            // Create a type token for the expected type
            val collectionType = object : TypeToken<Wallpaper>() {}.type
            // Deserialize the JSON string into a wallpaper object
            val items: Wallpaper = gson.fromJson(jsonString, collectionType)
            return items
        }

        fun convertJsonToWallpaperList(jsonString: String): List<Wallpaper> {
            val gson = Gson()
            // Create a type token for the expected type
            val collectionType = object : TypeToken<List<Wallpaper>>() {}.type
            // Deserialize the JSON string into a list of objects
            val items: List<Wallpaper> = gson.fromJson(jsonString, collectionType)
            return items
        }

        /**
         * Digits are cut off, not rounded: 1234 gives "1.2K", 123456 gives "123.4K", 15678901
         * gives "15.6M". Counts of 1000 or less, and negatives, come back unchanged.
         */
        fun formatCount(count: Int): String {
            // Initialize the formatted count as a string representation of the original count
            var formattedCount = count.toString()

            // Check if the count is at least 1 billion and format it accordingly
            if (count >= 1000000000) {
                formattedCount = "${formattedCount[0]}.${formattedCount[1]}B"
            }
            // Check if the count is at least 100 million and format it accordingly
            else if (count >= 100000000) {
                formattedCount = "${formattedCount.take(3)}.${formattedCount[3]}M"
            }
            // Check if the count is at least 10 million and format it accordingly
            else if (count >= 10000000) {
                formattedCount = "${formattedCount.take(2)}.${formattedCount[2]}M"
            }
            // Check if the count is at least 1 million and format it accordingly
            else if (count >= 1000000) {
                formattedCount = "${formattedCount[0]}.${formattedCount[1]}M"
            }
            // Check if the count is at least 100 thousand and format it accordingly
            else if (count >= 100000) {
                formattedCount = "${formattedCount.take(3)}.${formattedCount[3]}K"
            }
            // Check if the count is at least 10 thousand and format it accordingly
            else if (count >= 10000) {
                formattedCount = "${formattedCount.take(2)}.${formattedCount[2]}K"
            }
            // Check if the count is greater than 1 thousand and format it accordingly
            else if (count > 1000) {
                formattedCount = "${formattedCount[0]}.${formattedCount[1]}K"
            }

            // Return the formatted count
            return formattedCount
        }

        fun formatSize(size:Int):String{
            // Integer division drops the remainder, so 1536 gives "1MB" and 500 gives "500KB".
            val s = if(size>=1024){

                // Size is given in KB; whole megabytes are shown from 1024 KB on
                val sizeStr = (size/1024).toString()
                "${sizeStr}MB"

            }else{
                "${size.toString()}KB"
            }
            return s
        }


        fun getReportersText(): String {
            // The literal token wallpaper_id appears both in the mailto body and in the visible
            // text.
            return """<p>This wallpaper is a property of Backdropia.</p><br><p>You can use it for your <strong>personal</strong> use only</strong></p><p>and you should not</p><br><p><strong>share or distribute</strong>this wallpaper</p><p>without the permission of the owner.</p><br><p>For any queries, please contact us at <a href="mailto:reports@backdropia.example?subject=Backdropia%20Report&amp;body=This%20wallpaper%20wallpaper_id%2C%20(write%20your%20valid%20reason%20here)">reports@backdropia.example</a>. The wallpapers id is: wallpaper_id</p><br>"""
        }
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the wire format: createFromParcel reads the same fields in the same
     * order, so adding, removing or reordering a field must be done in both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(number)
        out.writeInt(userId)
        out.writeInt(categoryId)
        out.writeString(categoryName)
        out.writeString(title)
        out.writeString(description)
        out.writeString(tags)
        out.writeInt(shares)
        out.writeString(background)
        out.writeString(image)
        out.writeString(thumbnail)
        out.writeInt(views)
        out.writeInt(downloads)
        out.writeInt(likes)
        out.writeString(resolution)
        out.writeInt(size)
        // Parcel has no boolean writer, so the flag goes out as 1 or 0 and is read back as
        // readInt() != 0.
        out.writeInt(if (isPremium) 1 else 0)
        // Paired with createStringArrayList on the read side, which gives back a new ArrayList.
        out.writeStringList(colors)
        out.writeInt(updatedAt)
        out.writeInt(createdAt)
    }

    class Creator: Parcelable.Creator<Wallpaper> {
        override fun createFromParcel(parcel: Parcel): Wallpaper {
            // Each readString() is asserted non-null, so writing a null String would make reading
            // throw.
            return Wallpaper(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()!=0,
                parcel.createStringArrayList()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Wallpaper?> {
            return arrayOfNulls(size)
        }

    }
}
