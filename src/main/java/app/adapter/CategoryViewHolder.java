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
     * A missing id leaves its field null, and a view of a different type throws
     * ClassCastException, so the inflated item layout must provide all six ids with these types.
     */
    public CategoryViewHolder(View view) {
        super(view);
        View transformationView = view.findViewById(R.id.transformationLayout);
        this.transformationLayout = (TransformationLayout) transformationView;
        View cardView = view.findViewById(R.id.card);
        this.card = (MaterialCardView) cardView;
        View categoryView = view.findViewById(R.id.categoryTV);
        this.categoryText = (TextView) categoryView;
        View descriptionView = view.findViewById(R.id.descriptionTV);
        this.descriptionText = (TextView) descriptionView;
        View thumbView = view.findViewById(R.id.ivThumb);
        this.thumbnail = (ImageView) thumbView;
        View lockView = view.findViewById(R.id.lock);
        this.lockIcon = (ImageView) lockView;
    }
}
