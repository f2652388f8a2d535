/*
 * Inflates the bottom_sheet_wallpaper_apply layout and binds its views. inflate looks up six
 * children in a fixed order, each only after the one before it was found. The apply layout and the
 * home and lock radio buttons are kept in fields, while the both button, the radio group and the
 * up-down card are only checked to exist. The first missing child ends the search, and its id is
 * reported in a NullPointerException.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cytanex.wallpapers.R;
import com.skydoves.elasticviews.ElasticLayout;

public final class WallpaperApplyBinding implements ViewBinding
{
    public final ElasticLayout apply;
    public final MaterialRadioButton homeRadio;

    public final LinearLayout root;
    public final MaterialRadioButton lockRadio;

    public WallpaperApplyBinding(LinearLayout root,
            ElasticLayout apply,
            MaterialRadioButton homeRadio,
            MaterialRadioButton lockRadio)
    {
        this.root      = root;
        this.apply     = apply;
        this.homeRadio = homeRadio;
        this.lockRadio = lockRadio;
    }

    public static WallpaperApplyBinding inflate(LayoutInflater inflater)
    {
        // With a null parent and no attaching, the layout attributes on the root element in the
        // XML are not turned into layout parameters.
        ViewGroup parent = null;
        boolean attachToParent = false;

        View root = inflater.inflate(R.layout.bottom_sheet_wallpaper_apply, parent, attachToParent);

        // Every required child must be present; otherwise report the first missing id.
        int id = R.id.apply;
        ElasticLayout apply = (ElasticLayout) ViewBindings.findChildViewById(root, id);
        if (apply != null) {
            id = R.id.both;
            MaterialRadioButton both = (MaterialRadioButton) ViewBindings.findChildViewById(root, id);
            if (both != null) {
                id = R.id.home;
                MaterialRadioButton homeRadio = (MaterialRadioButton) ViewBindings.findChildViewById(root, id);
                if (homeRadio != null) {
                    id = R.id.lock;
                    MaterialRadioButton lockRadio = (MaterialRadioButton) ViewBindings.findChildViewById(root, id);
                    if (lockRadio != null) {
                        id = R.id.radioGroup;
                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(root, id);
                        if (radioGroup != null) {
                            id = R.id.upDown;
                            MaterialCardView upDown = (MaterialCardView) ViewBindings.findChildViewById(root, id);
                            if (upDown != null) {
                                // The cast assumes the layout's root element is a LinearLayout, so
                                // any other root type throws ClassCastException here.
                                return new WallpaperApplyBinding((LinearLayout) root, apply, homeRadio, lockRadio);
                            }
                        }
                    }
                }
            }
        }

        // id still holds the last id tried, so the message names the first missing view. For
        // example, if apply and both are found but home is not, the message names home.
        String missingResourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    public LinearLayout getRoot()
    {
        return root;
    }
}
