package app.adapter

import android.view.View
import app.paging.PagingViewHolder
import com.cytanex.wallpapers.data.models.Wallpaper
import core.pool.TransitionPair

class WallpaperClickListener(
    private val holder: PagingViewHolder,
    private val adapter: WallpaperAdapter,
    private val data: Wallpaper,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The holder must be a ShimmerViewHolder or this cast throws. The card is paired with its
        // own transitionName.
        val sharedElement =
            TransitionPair(
                (holder as ShimmerViewHolder).card,
                holder.card.transitionName,
            )

        // If no launcher is set, the click does nothing.
        adapter.launcher?.invoke(
            holder.transformationLayout,
            data,
            sharedElement,
        )
    }
}
