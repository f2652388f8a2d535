/*
 * Keeps the views of one category row, found by id once when the item view is created.
 * CollectionAdapter can then bind the card, texts, lock icon, thumbnail and transformation layout
 * without searching the view each time.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.cytanex.wallpapers.R;
import com.skydoves.transformationlayout.TransformationLayout;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final MaterialCardView card;
    public final TextView categoryText;
    public final TextView descriptionText;
    public final ImageView lockIcon;
    public final ImageView thumbnail;
    public final TransformationLayout transformationLayout;

    /**
     * Any id missing from the passed view leaves its field null. CollectionAdapter inflates
     * item_collection for this holder.
     */
    public CategoryViewHolder(View view) {
        super(view);
        this.transformationLayout = view.findViewById(R.id.transformationLayout);
        this.card = view.findViewById(R.id.card);
        this.categoryText = view.findViewById(R.id.categoryTV);
        this.descriptionText = view.findViewById(R.id.descriptionTV);
        this.thumbnail = view.findViewById(R.id.ivThumb);
        this.lockIcon = view.findViewById(R.id.lock);
    }
}
