package app.singleton;

import androidx.recyclerview.widget.DiffUtil;

import com.cytanex.wallpapers.data.models.Category;

/**
 * Tells the category list's differ which rows stand for the same category (same id) and which
 * have changed (not equal).
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<Category> {
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Category oldItem, Category newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(Category oldItem, Category newItem) {
        return oldItem.equals(newItem);
    }
}
