/*
 * Holds a card layout's views, a LinearLayout root, an ElasticLayout and a TextView, each set once
 * in the constructor. getRoot returns the root, as ViewBinding requires.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.skydoves.elasticviews.ElasticLayout;

public final class ItemCardBinding implements ViewBinding
{
    public final ElasticLayout layout;
    public final LinearLayout root;

    public final TextView text;

    public ItemCardBinding(LinearLayout root,
            ElasticLayout layout,
            TextView text)
    {
        this.root   = root;
        this.layout = layout;
        this.text   = text;
    }

    @Override
    public LinearLayout getRoot()
    {
        return root;
    }
}
