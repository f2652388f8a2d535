/*
 * Holds views of one layout that were already found: a LinearLayout root, an ElasticLayout, and
 * home and lock radio buttons. getRoot hands back the root, as ViewBinding requires.
 */
package ui.binding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.skydoves.elasticviews.ElasticLayout;

public final class ApplyOptionsBinding implements ViewBinding
{
    public final ElasticLayout elastic;
    public final MaterialRadioButton homeRadio;

    public final LinearLayout root;
    public final MaterialRadioButton lockRadio;

    /**
     * Stores each view as given, with no null checks, so the views must be looked up before
     * construction.
     */
    public ApplyOptionsBinding(LinearLayout root,
            ElasticLayout elastic,
            MaterialRadioButton homeRadio,
            MaterialRadioButton lockRadio)
    {
        this.root      = root;
        this.elastic   = elastic;
        this.homeRadio = homeRadio;
        this.lockRadio = lockRadio;
    }

    @Override
    public LinearLayout getRoot()
    {
        return root;
    }
}
