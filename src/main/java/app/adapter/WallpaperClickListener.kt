/*
 * Forwards a wallpaper tap to the adapter's onItemClickListener, along with the holder's
 * transformation layout and a shared-element pair for the transition.
 */
package app.adapter

import android.view.View
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.cytanex.wallpapers.data.models.Wallpaper

class WallpaperClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: WallpaperAdapter,
    private val data: Wallpaper,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The holder must be a ShimmerViewHolder or this cast throws; the pair joins its card to
        // that card's own transition name.
        val sharedElement =
            Pair<View, String>(
                (holder as ShimmerViewHolder).card,
                holder.card.transitionName,
            )

        adapter.onItemClickListener?.invoke(
            holder.transformationLayout,
            data,
            sharedElement,
        )
    }
}
