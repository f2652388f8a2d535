/*
 * Inflates one of several layouts for WallpaperActivity and wraps the child views it finds in a
 * binding object. type picks the layout: 0 is the activity screen, 1 the apply sheet, 2 the
 * quality sheet, 3 the detail sheet, and any other value the report sheet. Callers in this package
 * wrap an instance in kotlin lazy, so inflation waits until the first getValue. For every branch
 * except type 1, each required child id is looked up in turn, and the first one missing aborts
 * with a NullPointerException naming that id's resource. Each call inflates anew, and nothing is
 * cached here.
 */
package app.wallpaper.action;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import binding.ActivityWallpaperBinding;
import ui.binding.ApplyOptionsBinding;
import binding.BottomSheetDetailBinding;
import ui.binding.ItemCardBinding;
import ui.binding.WallpaperApplyBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cytanex.wallpapers.R;
import com.cytanex.wallpapers.main.WallpaperActivity;
import com.ortiz.touchview.TouchImageView;
import com.skydoves.elasticviews.ElasticImageView;
import com.skydoves.elasticviews.ElasticLayout;
import com.varunest.sparkbutton.SparkButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WallpaperViewBinderFactory extends Lambda<Object> implements Function0<Object> {
    // Selects which layout is inflated and bound
    public final int type;
    /**
     * Supplies the layout inflater for every branch.
     */
    public final WallpaperActivity activity;

    public WallpaperViewBinderFactory(WallpaperActivity activity, int type) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.type = type;
        this.activity = activity;
    }

    /**
     * The result comes back as Object, and the caller must cast it to the binding for its type:
     * PaletteCallback casts to BottomSheetDetailBinding for 3, and ReportDialogClickHandler casts
     * to ItemCardBinding for 4.
     */
    @Override
    public final Object invoke() {
        WallpaperActivity wallpaperActivity = this.activity;
        // There is no case label for 4; it and any value outside 0 to 3 reach the default branch
        // and get the report sheet.
        switch (this.type) {
            case 0:
                // Inflated with no parent and attachToRoot false, so the root comes back detached,
                // for the caller to attach, for example through setContentView.
                View inflate = wallpaperActivity.getLayoutInflater().inflate(R.layout.activity_wallpaper, null, false);
                // missingId always holds the id being looked up, so when a lookup returns null the
                // throw below names exactly that id: if bView is absent, control falls through
                // with missingId equal to R.id.bView.
                int missingId = R.id.appName;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.appName);
                if (textView != null) {
                    // Because of the nesting, lookups stop at the first missing view, so only one
                    // id is reported even when several are absent.
                    missingId = R.id.apply;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.apply);
                    if (linearLayout != null) {
                        missingId = R.id.bView;
                        View bView = ViewBindings.findChildViewById(inflate, R.id.bView);
                        if (bView != null) {
                            missingId = R.id.back;
                            ElasticImageView elasticImageView2 = (ElasticImageView) ViewBindings.findChildViewById(inflate, R.id.back);
                            if (elasticImageView2 != null) {
                                missingId = R.id.bottomOptions;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.bottomOptions);
                                if (linearLayout2 != null) {
                                    missingId = R.id.cardMain;
                                    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.cardMain);
                                    if (materialCardView != null) {
                                        missingId = R.id.edit;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.edit);
                                        if (linearLayout3 != null) {
                                            missingId = R.id.favourite;
                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.favourite);
                                            if (linearLayout4 != null) {
                                                missingId = R.id.imageConstraint;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.imageConstraint);
                                                if (constraintLayout != null) {
                                                    missingId = R.id.info;
                                                    MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.info);
                                                    if (materialCardView2 != null) {
                                                        missingId = R.id.progressBar;
                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
                                                        if (progressBar != null) {
                                                            missingId = R.id.report;
                                                            ElasticImageView elasticImageView3 = (ElasticImageView) ViewBindings.findChildViewById(inflate, R.id.report);
                                                            if (elasticImageView3 != null) {
                                                                missingId = R.id.save;
                                                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.save);
                                                                if (linearLayout5 != null) {
                                                                    missingId = R.id.sparkLikeBtn;
                                                                    SparkButton sparkButton = (SparkButton) ViewBindings.findChildViewById(inflate, R.id.sparkLikeBtn);
                                                                    if (sparkButton != null) {
                                                                        missingId = R.id.thumb;
                                                                        TouchImageView touchImageView = (TouchImageView) ViewBindings.findChildViewById(inflate, R.id.thumb);
                                                                        if (touchImageView != null) {
                                                                            missingId = R.id.topOptions;
                                                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.topOptions);
                                                                            if (linearLayout6 != null) {
                                                                                // Every lookup succeeded; the root is cast to
                                                                                // FrameLayout, so the layout's root must be a
                                                                                // FrameLayout or this cast throws
                                                                                // ClassCastException.
                                                                                return new ActivityWallpaperBinding((FrameLayout) inflate, linearLayout, bView, elasticImageView2, linearLayout2, materialCardView, linearLayout3, constraintLayout, materialCardView2, progressBar, elasticImageView3, linearLayout5, sparkButton, touchImageView, linearLayout6);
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
                // Reached when any lookup above returned null; getResourceName turns the numeric
                // id into its full resource name for the message.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                // Inflation and view lookup for the apply sheet are left entirely to
                // WallpaperApplyBinding.inflate.
                return WallpaperApplyBinding.inflate(wallpaperActivity.getLayoutInflater());
            case 2:
                View inflate2 = wallpaperActivity.getLayoutInflater().inflate(R.layout.bottom_sheet_wallpaper_quality, null, false);
                // Follows the same pattern as type 0, with missingId2 tracking the id in progress
                // for the error message.
                int missingId2 = R.id.download;
                ElasticLayout elasticLayout = (ElasticLayout) ViewBindings.findChildViewById(inflate2, R.id.download);
                if (elasticLayout != null) {
                    missingId2 = R.id.high;
                    MaterialRadioButton materialRadioButton = (MaterialRadioButton) ViewBindings.findChildViewById(inflate2, R.id.high);
                    if (materialRadioButton != null) {
                        missingId2 = R.id.low;
                        MaterialRadioButton materialRadioButton2 = (MaterialRadioButton) ViewBindings.findChildViewById(inflate2, R.id.low);
                        if (materialRadioButton2 != null) {
                            missingId2 = R.id.medium;
                            MaterialRadioButton materialRadioButton3 = (MaterialRadioButton) ViewBindings.findChildViewById(inflate2, R.id.medium);
                            if (materialRadioButton3 != null) {
                                missingId2 = R.id.radioGroup;
                                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate2, R.id.radioGroup);
                                if (radioGroup != null) {
                                    missingId2 = R.id.upDown;
                                    MaterialCardView materialCardView3 = (MaterialCardView) ViewBindings.findChildViewById(inflate2, R.id.upDown);
                                    if (materialCardView3 != null) {
                                        // The quality sheet's root must be a LinearLayout for this
                                        // cast to succeed.
                                        return new ApplyOptionsBinding((LinearLayout) inflate2, elasticLayout, materialRadioButton, materialRadioButton3);
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName2 = inflate2.getResources().getResourceName(missingId2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            case 3:
                // The detail sheet built here is the one PaletteCallback fills and shows for type
                // 0.
                View inflate3 = wallpaperActivity.getLayoutInflater().inflate(R.layout.bottom_sheet_detail, null, false);
                int missingId3 = R.id.close;
                ElasticLayout elasticLayout2 = (ElasticLayout) ViewBindings.findChildViewById(inflate3, R.id.close);
                if (elasticLayout2 != null) {
                    missingId3 = R.id.description;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.description);
                    if (textView2 != null) {
                        missingId3 = R.id.downloads;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.downloads);
                        if (textView3 != null) {
                            missingId3 = R.id.likes;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.likes);
                            if (textView4 != null) {
                                missingId3 = R.id.name;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.name);
                                if (textView5 != null) {
                                    missingId3 = R.id.recyclerView;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate3, R.id.recyclerView);
                                    if (recyclerView != null) {
                                        // Unlike the other lookups, missingId3 is not set before
                                        // this one; the else branch sets it to upDown only after
                                        // the lookup fails, so the message still names upDown.
                                        MaterialCardView materialCardView4 = (MaterialCardView) ViewBindings.findChildViewById(inflate3, R.id.upDown);
                                        if (materialCardView4 != null) {
                                            missingId3 = R.id.viewAll;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.viewAll);
                                            if (textView6 != null) {
                                                missingId3 = R.id.views;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.views);
                                                if (textView7 != null) {
                                                    // The root must be a FrameLayout, or this cast
                                                    // throws ClassCastException.
                                                    return new BottomSheetDetailBinding((FrameLayout) inflate3, elasticLayout2, textView2, textView3, textView4, textView5, recyclerView, textView7);
                                                }
                                            }
                                        } else {
                                            missingId3 = R.id.upDown;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName3 = inflate3.getResources().getResourceName(missingId3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            default:
                // The report sheet that ReportDialogClickHandler shows; missingId4 starts at
                // close, and the else branches update it only after a later lookup has failed.
                View inflate4 = wallpaperActivity.getLayoutInflater().inflate(R.layout.bottom_sheet_report, null, false);
                int missingId4 = R.id.close;
                ElasticLayout elasticLayout3 = (ElasticLayout) ViewBindings.findChildViewById(inflate4, R.id.close);
                if (elasticLayout3 != null) {
                    // report is looked up without first updating missingId4; the else branch names
                    // report only when this lookup returns null.
                    TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate4, R.id.report);
                    if (textView8 != null) {
                        MaterialCardView materialCardView5 = (MaterialCardView) ViewBindings.findChildViewById(inflate4, R.id.upDown);
                        if (materialCardView5 != null) {
                            // The report sheet's root must be a LinearLayout, and only the close
                            // and report views are handed to the binding.
                            return new ItemCardBinding((LinearLayout) inflate4, elasticLayout3, textView8);
                        }
                        missingId4 = R.id.upDown;
                    } else {
                        missingId4 = R.id.report;
                    }
                }
                String resourceName4 = inflate4.getResources().getResourceName(missingId4);
                // A missing close, report or upDown view ends here, with that id's resource name
                // in the message.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
        }
    }
}
