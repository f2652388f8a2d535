/*
 * Holds the four views of one bottom-bar tab, stored unchanged from the constructor. TabSwitchTask
 * records a binding like this as the selected tab, and TabAnimationListener shows or hides its
 * selection view.
 */
package navigation;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_navigation, one tab of the home bottom bar.
 */
public final class ItemNavigationBinding implements ViewBinding
{
    public final LinearLayout root;
    public final ImageView image;
    public final FrameLayout selection;
    public final TextView title;

    public ItemNavigationBinding(LinearLayout root,
            ImageView image,
            FrameLayout selection,
            TextView title)
    {
        this.root      = root;
        this.image     = image;
        this.selection = selection;
        this.title     = title;
    }

    @Override
    public LinearLayout getRoot()
    {
        return root;
    }
}
