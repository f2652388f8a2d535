package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_menu, the about sheet.
 */
public final class FragmentMenuBinding implements ViewBinding
{
    public final LinearLayout root;
    public final LinearLayout about;
    public final LinearLayout more;
    public final TextView policy;
    public final LinearLayout rate;
    public final LinearLayout socialX;

    public FragmentMenuBinding(LinearLayout root,
            LinearLayout about,
            LinearLayout more,
            TextView policy,
            LinearLayout rate,
            LinearLayout socialX)
    {
        this.root    = root;
        this.about   = about;
        this.more    = more;
        this.policy  = policy;
        this.rate    = rate;
        this.socialX = socialX;
    }

    @Override
    public LinearLayout getRoot()
    {
        return root;
    }
}
