/*
 * Holds the editor's fourteen views as public final fields, stored exactly as passed, with getRoot
 * returning the first argument. The four sliders and four MaterialCardViews share types, so the
 * compiler cannot catch arguments passed out of order.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.skydoves.elasticviews.ElasticImageView;

/**
 * View binding of activity_edit.
 */
public final class EditBinding implements ViewBinding
{
    public final FrameLayout root;
    /**
     * applyLayout, cardMain, downloadLayout and restoreLayout are all MaterialCardView. Each one's
     * meaning rests only on its position in the constructor.
     */
    public final MaterialCardView applyLayout;
    public final ElasticImageView closeButton;
    public final MaterialCardView cardMain;
    public final MaterialCardView downloadLayout;
    public final LinearLayout editOptions;
    public final ConstraintLayout imageConstraint;
    public final ProgressBar progressBar;
    public final MaterialCardView restoreLayout;
    /**
     * The four sliders come in the order blur, brightness, hue, saturation. Passing them in
     * another order silently ties each value to another filter.
     */
    public final Slider sliderBlur;
    public final Slider sliderBrightness;
    public final Slider sliderHue;
    public final Slider sliderSaturation;
    public final ImageView imageView;

    /**
     * Nothing is checked for null or type beyond the declared parameters, so this object is only
     * as right as its caller's argument order.
     */
    public EditBinding(FrameLayout root,
            MaterialCardView applyLayout,
            ElasticImageView closeButton,
            MaterialCardView cardMain,
            MaterialCardView downloadLayout,
            LinearLayout editOptions,
            ConstraintLayout imageConstraint,
            ProgressBar progressBar,
            MaterialCardView restoreLayout,
            Slider sliderBlur,
            Slider sliderBrightness,
            Slider sliderHue,
            Slider sliderSaturation,
            ImageView imageView)
    {
        this.root             = root;
        this.applyLayout      = applyLayout;
        this.closeButton      = closeButton;
        this.cardMain         = cardMain;
        this.downloadLayout   = downloadLayout;
        this.editOptions      = editOptions;
        this.imageConstraint  = imageConstraint;
        this.progressBar      = progressBar;
        this.restoreLayout    = restoreLayout;
        this.sliderBlur       = sliderBlur;
        this.sliderBrightness = sliderBrightness;
        this.sliderHue        = sliderHue;
        this.sliderSaturation = sliderSaturation;
        this.imageView        = imageView;
    }

    /**
     * Returns root, the first argument, typed as FrameLayout.
     */
    @Override
    public FrameLayout getRoot()
    {
        return root;
    }
}
