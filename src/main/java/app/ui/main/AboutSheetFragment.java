package app.ui.main;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.lifecycle.p0_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cytanex.wallpapers.R;

import ui.binding.FragmentMenuBinding;

import x4.g_2;
import x4.h_2;

/**
 * Bottom-sheet "about" menu. F wires each link and button to a SettingsClickListener kind.
 */
public final class AboutSheetFragment extends h_2 {
    public static final int INITIAL_FLAG;
    public final w6.e_2 binding$delegate = s3.l_2.B(new p0_2(5, this));

    @Override
    public final void B() {
        this.M = true;
        Dialog dialog = this.p0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The navigation bar is tinted only when both the dialog and its window exist;
                // otherwise this is skipped.
                window.setNavigationBarColor(J().getColor(R.color.bgd_color_dark));
            }
        }
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {
        r2.a_2.i(inflater, "inflater");
        LinearLayout root = ((FragmentMenuBinding) this.binding$delegate.a()).root;
        r2.a_2.h(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void F(View view) {
        r2.a_2.i(view, "view");
        FragmentMenuBinding binding = (FragmentMenuBinding) this.binding$delegate.a();
        binding.linksText.setMovementMethod(LinkMovementMethod.getInstance());
        SettingsClickListener listener = new SettingsClickListener(this, 0);
        View deviceId = binding.deviceId;
        deviceId.setOnClickListener(listener);
        SettingsClickListener listener2 = new SettingsClickListener(this, 1);
        binding.developerLink.setOnClickListener(listener2);
        SettingsClickListener listener3 = new SettingsClickListener(this, 2);
        binding.twitterLink.setOnClickListener(listener3);
        SettingsClickListener listener4 = new SettingsClickListener(this, 3);
        // This replaces the kind 0 listener set on deviceId above. A view keeps only its last
        // click listener, so deviceId opens the store listing.
        deviceId.setOnClickListener(listener4);
        SettingsClickListener listener5 = new SettingsClickListener(this, 4);
        binding.rateApp.setOnClickListener(listener5);
    }

    @Override
    public final int P() {
        return R.style.BottomSheetDialog;
    }

    @Override
    public final Dialog Q() {
        // The dialog uses the same style that P returns. Every access to dialog.p is preceded by a
        // null check that calls k() first.
        g_2 dialog = new g_2(J(), R.style.BottomSheetDialog);
        if (dialog.p == null) {
            dialog.k();
        }
        dialog.p.I(3);
        if (dialog.p == null) {
            dialog.k();
        }
        BottomSheetBehavior bottomSheetBehavior = dialog.p;
        bottomSheetBehavior.J = true;
        if (bottomSheetBehavior == null) {
            dialog.k();
        }
        dialog.p.K = true;
        return dialog;
    }

    @Override
    public final void v(Bundle bundle) {
        super.v(bundle);
    }

    static {
        INITIAL_FLAG = 0;
    }
}
