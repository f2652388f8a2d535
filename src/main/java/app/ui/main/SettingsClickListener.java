package app.ui.main;

import android.content.Context;
import android.view.View;

import app.wallpapers.util.AppHelper;

import com.cytanex.wallpapers.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind picks the action: 0 and 1 open dev_link, 2 opens tw_az, and 3 or any other value opens the
 * store listing through AppHelper.openPlayStore.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final AboutSheetFragment fragment;
    public final int kind;

    @Override
    public final void onClick(View view) {
        int i = AboutSheetFragment.INITIAL_FLAG;
        AboutSheetFragment this$0 = this.fragment;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context context = this$0.requireContext();
                // The link is read from resources on every click, so it follows the current
                // configuration.
                String string = this$0.requireContext().getResources().getString(R.string.dev_link);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AppHelper.openUrl(context, string);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context context = this$0.requireContext();
                String string = this$0.requireContext().getResources().getString(R.string.dev_link);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AppHelper.openUrl(context, string);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context context = this$0.requireContext();
                String string = this$0.requireContext().getResources().getString(R.string.tw_az);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AppHelper.openUrl(context, string);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AppHelper.openPlayStore(this$0.requireContext());
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AppHelper.openPlayStore(this$0.requireContext());
                return;
            }
        }
    }

    public SettingsClickListener(AboutSheetFragment aboutSheetFragment, int i) {
        this.kind = i;
        this.fragment = aboutSheetFragment;
    }
}
