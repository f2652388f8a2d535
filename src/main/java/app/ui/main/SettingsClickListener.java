/*
 * Runs one about-sheet action per tap, chosen by the kind number given at construction. Kinds 0
 * and 1 open the string resource dev_link, kind 2 opens tw_az, and kind 3 or any other value calls
 * AppHelper.openPlayStore. Each branch takes its context from the owning AboutSheetFragment at
 * click time.
 */
package app.ui.main;

import android.content.Context;
import android.view.View;

import app.wallpapers.util.AppHelper;

import com.cytanex.wallpapers.R;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    public final AboutSheetFragment fragment;
    public final int kind;

    @Override
    public final void onClick(View view) {
        AboutSheetFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                Context context = fragment.requireContext();
                String string = fragment.requireContext().getResources().getString(R.string.dev_link);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AppHelper.openUrl(context, string);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                String string = fragment.requireContext().getResources().getString(R.string.dev_link);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AppHelper.openUrl(context, string);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                String string = fragment.requireContext().getResources().getString(R.string.tw_az);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AppHelper.openUrl(context, string);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppHelper.openPlayStore(fragment.requireContext());
                return;
            }
            // Any kind other than 0 to 3, such as the 4 used for the rate button, lands here.
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppHelper.openPlayStore(fragment.requireContext());
                return;
            }
        }
    }

    public SettingsClickListener(AboutSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
