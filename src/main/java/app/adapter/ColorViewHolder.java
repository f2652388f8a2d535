/*
 * Keeps the swatch card and hex label of a color row, found by id once per inflated item, for
 * CollectionAdapter's color mode.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.cytanex.wallpapers.R;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final MaterialCardView colorCard;
    public final TextView colorText;

    public ColorViewHolder(View view) {
        super(view);
        this.colorCard = view.findViewById(R.id.cardColor);
        this.colorText = view.findViewById(R.id.textColor);
    }
}
