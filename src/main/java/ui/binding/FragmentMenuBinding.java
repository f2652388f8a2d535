/*
 * Holds the about sheet's six views and returns the first argument as the root. Four of them are
 * LinearLayout, so only constructor order tells the rows apart.
 */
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
    public final LinearLayout deviceId;
    public final LinearLayout developerLink;
    public final TextView linksText;
    public final LinearLayout rateApp;
    public final LinearLayout twitterLink;

    /**
     * deviceId, developerLink, rateApp and twitterLink share a type. Passing them out of order
     * compiles but attaches each action to the wrong row.
     */
    public FragmentMenuBinding(LinearLayout root,
            LinearLayout deviceId,
            LinearLayout developerLink,
            TextView linksText,
            LinearLayout rateApp,
            LinearLayout twitterLink)
    {
        this.root          = root;
        this.deviceId      = deviceId;
        this.developerLink = developerLink;
        this.linksText     = linksText;
        this.rateApp       = rateApp;
        this.twitterLink   = twitterLink;
    }

    /**
     * Returns root, the first argument, as a LinearLayout.
     */
    @Override
    public LinearLayout getRoot()
    {
        return root;
    }
}
