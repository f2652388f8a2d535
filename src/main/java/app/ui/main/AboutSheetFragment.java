/*
 * Shows the about menu as a Material bottom sheet dialog. The binding is built lazily on first use
 * and its root becomes the fragment view. onViewCreated then makes the links text clickable and
 * attaches SettingsClickListener instances, each built with a kind number that selects its action.
 * onCreateDialog builds the sheet with the same style getTheme returns, and onResume recolours the
 * dialog window's navigation bar each time the sheet returns to the foreground.
 */
package app.ui.main;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewBindingFactory;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cytanex.wallpapers.R;

import ui.binding.FragmentMenuBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom-sheet "about" menu. onViewCreated wires each link and button to a SettingsClickListener
 * kind.
 */
public final class AboutSheetFragment extends BottomSheetDialogFragment {
    public static final int INITIAL_FLAG;
    /**
     * Kotlin lazy builds the binding on the first getValue and returns that same instance
     * afterwards, so onCreateView and onViewCreated work on one set of views.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new ViewBindingFactory(5, this));

    @Override
    public final void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        // Both null checks let onResume pass without changes when there is no dialog or no window
        // yet.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setNavigationBarColor(requireContext().getColor(R.color.bgd_color_dark));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LinearLayout root = ((FragmentMenuBinding) this.bindingLazy.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentMenuBinding binding = (FragmentMenuBinding) this.bindingLazy.getValue();
        // LinkMovementMethod lets link spans inside linksText react to taps; without it they are
        // drawn but do nothing when tapped.
        binding.linksText.setMovementMethod(LinkMovementMethod.getInstance());
        // The number passed to each SettingsClickListener picks its branch in onClick: 0 and 1
        // open dev_link, 2 opens tw_az, and 3 or any higher value calls AppHelper.openPlayStore.
        SettingsClickListener listener = new SettingsClickListener(this, 0);
        View deviceId = binding.deviceId;
        deviceId.setOnClickListener(listener);
        SettingsClickListener listener2 = new SettingsClickListener(this, 1);
        binding.developerLink.setOnClickListener(listener2);
        SettingsClickListener listener3 = new SettingsClickListener(this, 2);
        binding.twitterLink.setOnClickListener(listener3);
        SettingsClickListener listener4 = new SettingsClickListener(this, 3);
        deviceId.setOnClickListener(listener4);
        SettingsClickListener listener5 = new SettingsClickListener(this, 4);
        binding.rateApp.setOnClickListener(listener5);
    }

    @Override
    public final int getTheme() {
        return R.style.BottomSheetDialog;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog uses the same style that getTheme returns. It opens expanded, skips the
        // collapsed state and can be dragged.
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialog);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        BottomSheetBehavior bottomSheetBehavior = dialog.getBehavior();
        bottomSheetBehavior.setSkipCollapsed(true);
        dialog.getBehavior().setDraggable(true);
        return dialog;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    static {
        INITIAL_FLAG = 0;
    }
}
