/*
 * Holds the views of the wallpaper screen's layout so code reaches them as typed final fields
 * rather than by lookups. All are set once in the constructor and never reassigned, and getRoot
 * hands back the outer FrameLayout as the layout's top view.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.ortiz.touchview.TouchImageView;
import com.skydoves.elasticviews.ElasticImageView;
import com.varunest.sparkbutton.SparkButton;

/**
 * View binding of activity_wallpaper.
 */
public final class ActivityWallpaperBinding implements ViewBinding
{
    /**
     * The layout's top view, which getRoot returns.
     */
    public final FrameLayout rootView;
    public final LinearLayout apply;
    public final View navSpacer;
    public final ElasticImageView backButton;
    public final LinearLayout bottomOptions;
    public final MaterialCardView cardMain;
    public final LinearLayout edit;
    public final ConstraintLayout imageConstraint;
    public final MaterialCardView info;
    public final ProgressBar progressBar;
    public final ElasticImageView report;
    public final LinearLayout save;
    public final SparkButton sparkLikeBtn;
    /**
     * A TouchImageView from the touchview library, an ImageView that the user can zoom and pan
     * with gestures.
     */
    public final TouchImageView thumb;
    public final LinearLayout topOptions;

    /**
     * Arguments are stored as given, unchecked. Several share a type (five LinearLayouts, two
     * ElasticImageViews, two MaterialCardViews), so swapping two of them still compiles but binds
     * the wrong views.
     */
    public ActivityWallpaperBinding(FrameLayout rootView,
            LinearLayout apply,
            View navSpacer,
            ElasticImageView backButton,
            LinearLayout bottomOptions,
            MaterialCardView cardMain,
            LinearLayout edit,
            ConstraintLayout imageConstraint,
            MaterialCardView info,
            ProgressBar progressBar,
            ElasticImageView report,
            LinearLayout save,
            SparkButton sparkLikeBtn,
            TouchImageView thumb,
            LinearLayout topOptions)
    {
        this.rootView        = rootView;
        this.apply           = apply;
        this.navSpacer       = navSpacer;
        this.backButton      = backButton;
        this.bottomOptions   = bottomOptions;
        this.cardMain        = cardMain;
        this.edit            = edit;
        this.imageConstraint = imageConstraint;
        this.info            = info;
        this.progressBar     = progressBar;
        this.report          = report;
        this.save            = save;
        this.sparkLikeBtn    = sparkLikeBtn;
        this.thumb           = thumb;
        this.topOptions      = topOptions;
    }

    /**
     * Part of the ViewBinding contract: returns rootView, the first constructor argument.
     */
    @Override
    public FrameLayout getRoot()
    {
        return rootView;
    }
}
