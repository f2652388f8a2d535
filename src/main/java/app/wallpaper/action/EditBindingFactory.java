/*
 * Builds the view bindings for the edit screen on demand, as a no-argument Kotlin function that a
 * lazy holder can call once. Mode 0 inflates the edit layout and then looks up each required child
 * by ID in a fixed chain. It stops at the first one not found and throws with that view's resource
 * name; when every lookup succeeds it wraps the found views in an EditBinding. Any other mode
 * delegates to the generated WallpaperApplyBinding.inflate, which EditClickListener uses for its
 * apply dialog. The mode and activity are fixed at construction and only read afterwards.
 */
package app.wallpaper.action;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.cytanex.wallpapers.R;
import com.cytanex.wallpapers.main.EditActivity;
import com.skydoves.elasticviews.ElasticImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ui.binding.EditBinding;
import ui.binding.WallpaperApplyBinding;

/**
 * Instances hold no view state, and each invoke() call inflates a fresh layout, so any caching is
 * left to the caller, such as a lazy holder.
 */
public final class EditBindingFactory extends Lambda<Object> implements Function0<Object> {
    /**
     * Selects which binding invoke() builds: 0 for the edit screen, every other value for the
     * apply dialog.
     */
    public final int mode;
    /**
     * Supplies the layout inflater for both modes.
     */
    public final EditActivity activity;

    public EditBindingFactory(EditActivity activity, int mode) {
        // Arity 0 marks this as a function that takes no arguments.
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    // Mode 0 inflates the edit screen, any other mode the apply dialog.
    @Override
    public final Object invoke() {
        // Only 0 is special-cased, so negative or large modes also build the apply binding.
        switch (this.mode) {
            case 0:
                // With a null parent and attachToRoot false, the inflated root is returned
                // unattached, and whoever sets it as content attaches it later.
                View inflate = activity.getLayoutInflater().inflate(R.layout.activity_edit, null, false);
                // missingId always holds the ID being looked up, so the exception below names the
                // first view that is missing.
                int missingId = R.id.appName;
                // Each lookup searches the inflated tree by ID, and null means the layout lacks
                // that view. The casts throw ClassCastException if a view with that ID has another
                // type.
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.appName);
                if (textView != null) {
                    missingId = R.id.applyLayout;
                    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.applyLayout);
                    if (materialCardView != null) {
                        missingId = R.id.bView;
                        // bView, like appName, bottomOptions, gradientOptions, report and
                        // topOptions, is only checked for presence: the layout must contain it,
                        // but it is not passed to EditBinding.
                        if (ViewBindings.findChildViewById(inflate, R.id.bView) != null) {
                            missingId = R.id.back;
                            ElasticImageView elasticImageView = (ElasticImageView) ViewBindings.findChildViewById(inflate, R.id.back);
                            if (elasticImageView != null) {
                                missingId = R.id.bottomOptions;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.bottomOptions);
                                if (linearLayout != null) {
                                    missingId = R.id.cardMain;
                                    MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.cardMain);
                                    if (materialCardView2 != null) {
                                        missingId = R.id.downloadLayout;
                                        MaterialCardView materialCardView3 = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.downloadLayout);
                                        if (materialCardView3 != null) {
                                            missingId = R.id.editOptions;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.editOptions);
                                            if (linearLayout2 != null) {
                                                missingId = R.id.gradientOptions;
                                                // The cast can still throw here if gradientOptions
                                                // is not a LinearLayout, even though the view is not
                                                // kept.
                                                if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.gradientOptions)) != null) {
                                                    missingId = R.id.imageConstraint;
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.imageConstraint);
                                                    if (constraintLayout != null) {
                                                        missingId = R.id.progressBar;
                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
                                                        if (progressBar != null) {
                                                            missingId = R.id.report;
                                                            if (((ElasticImageView) ViewBindings.findChildViewById(inflate, R.id.report)) != null) {
                                                                missingId = R.id.restoreLayout;
                                                                MaterialCardView materialCardView4 = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.restoreLayout);
                                                                if (materialCardView4 != null) {
                                                                    missingId = R.id.sliderBlur;
                                                                    Slider slider = (Slider) ViewBindings.findChildViewById(inflate, R.id.sliderBlur);
                                                                    if (slider != null) {
                                                                        missingId = R.id.sliderBrightness;
                                                                        Slider slider2 = (Slider) ViewBindings.findChildViewById(inflate, R.id.sliderBrightness);
                                                                        if (slider2 != null) {
                                                                            missingId = R.id.sliderHue;
                                                                            Slider slider3 = (Slider) ViewBindings.findChildViewById(inflate, R.id.sliderHue);
                                                                            if (slider3 != null) {
                                                                                missingId = R.id.sliderSaturation;
                                                                                Slider slider4 = (Slider) ViewBindings.findChildViewById(inflate, R.id.sliderSaturation);
                                                                                if (slider4 != null) {
                                                                                    missingId = R.id.thumb;
                                                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.thumb);
                                                                                    if (imageView != null) {
                                                                                        missingId = R.id.topOptions;
                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.topOptions)) != null) {
                                                                                            // The root is cast to FrameLayout, so the edit
                                                                                            // layout's top element must be one; the other
                                                                                            // thirteen arguments are the views found above, in
                                                                                            // the constructor's order.
                                                                                            return new EditBinding((FrameLayout) inflate, materialCardView, elasticImageView, materialCardView2, materialCardView3, linearLayout2, constraintLayout, progressBar, materialCardView4, slider, slider2, slider3, slider4, imageView);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null. For example, if every view up to
                // downloadLayout is found but editOptions is missing, missingId was last set to
                // R.id.editOptions. The message then ends with that ID's full resource name, in
                // the package:type/entry form that getResourceName returns.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            default:
                // The apply dialog's binding skips the checks above and comes straight from its
                // generated inflate method, using the activity's inflater.
                return WallpaperApplyBinding.inflate(activity.getLayoutInflater());
        }
    }
}
