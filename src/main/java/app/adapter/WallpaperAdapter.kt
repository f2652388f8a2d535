package app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cytanex.wallpapers.R
import com.cytanex.wallpapers.data.models.Wallpaper
import com.skydoves.transformationlayout.TransformationLayout

/**
 * The wallpaper grid: one card per wallpaper, inflated from [layout], whose thumbnail shimmers
 * until it has loaded. A tap on a card goes to [onItemClickListener] with the card's
 * transformation layout, the wallpaper and the card paired with its transition name.
 */
class WallpaperAdapter @JvmOverloads constructor(
    val context: Context,
    val layout: Int = R.layout.item_wallpaper,
    var onItemClickListener: Function3<TransformationLayout, Wallpaper, Pair<View, String>, *>? = null,
) : RecyclerView.Adapter<ShimmerViewHolder>() {

    private var wallpapers: List<Wallpaper> = ArrayList()

    fun getItems(): List<Wallpaper> = wallpapers

    /** Shows [list] in place of the current items; callers append a page by passing both. */
    fun setItems(list: List<Wallpaper>) {
        wallpapers = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = wallpapers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ShimmerViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    override fun onBindViewHolder(holder: ShimmerViewHolder, position: Int) {
        val wallpaper = wallpapers[position]
        // The card's transition name is the wallpaper id, as on the wallpaper screen's card.
        holder.card.transitionName = wallpaper.id.toString()
        holder.premiumIcon.visibility = if (wallpaper.isPremium) View.VISIBLE else View.GONE
        holder.shimmerLayout.startShimmer()
        Glide.with(context).load(wallpaper.thumbnail).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                holder.shimmerLayout.stopShimmer()
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                holder.shimmerLayout.stopShimmer()
                return false
            }
        }).into(holder.thumb)
        holder.card.setOnClickListener(WallpaperClickListener(holder, this, wallpaper))
    }
}
