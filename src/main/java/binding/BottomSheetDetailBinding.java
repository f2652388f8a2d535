/*
 * Gives typed access to the views of the wallpaper details sheet. Each view is passed once to the
 * constructor and kept in a final field, and getRoot returns the FrameLayout at the top.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.skydoves.elasticviews.ElasticLayout;

/**
 * View binding of bottom_sheet_detail, the wallpaper details sheet.
 */
public final class BottomSheetDetailBinding implements ViewBinding
{
    public final FrameLayout root;
    public final ElasticLayout close;
    public final TextView description;
    public final TextView downloads;
    public final TextView likes;
    public final TextView name;
    public final RecyclerView recyclerView;
    public final TextView views;

    /**
     * Five of the arguments are TextViews, so passing them out of order still compiles but puts
     * text in the wrong place.
     */
    public BottomSheetDetailBinding(FrameLayout root,
            ElasticLayout close,
            TextView description,
            TextView downloads,
            TextView likes,
            TextView name,
            RecyclerView recyclerView,
            TextView views)
    {
        this.root         = root;
        this.close        = close;
        this.description  = description;
        this.downloads    = downloads;
        this.likes        = likes;
        this.name         = name;
        this.recyclerView = recyclerView;
        this.views        = views;
    }

    /**
     * Returns root, as the ViewBinding contract asks.
     */
    @Override
    public FrameLayout getRoot()
    {
        return root;
    }
}
