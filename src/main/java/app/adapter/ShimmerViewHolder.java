/*
 * Holds the views of a grid item with a shimmer loading frame: a card, a thumbnail, a premium icon
 * and a transformation layout. Each is found by id once when the item view is created, so binding
 * code can reach them directly.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.cytanex.wallpapers.R;
import com.skydoves.transformationlayout.TransformationLayout;

public final class ShimmerViewHolder extends RecyclerView.ViewHolder {
    public final MaterialCardView card;
    public final ImageView premiumIcon;
    public final ShimmerFrameLayout shimmerLayout;
    public final ImageView thumb;
    public final TransformationLayout transformationLayout;

    /**
     * Any id missing from the inflated layout leaves its field null.
     */
    public ShimmerViewHolder(View view) {
        super(view);
        this.transformationLayout = view.findViewById(R.id.transformationLayout);
        this.card = view.findViewById(R.id.card);
        this.thumb = view.findViewById(R.id.thumb);
        this.premiumIcon = view.findViewById(R.id.premium);
        this.shimmerLayout = view.findViewById(R.id.shimmerLayout);
    }
}
