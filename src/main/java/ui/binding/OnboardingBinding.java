/*
 * Holds onboarding views: the FrameLayout root, a MaterialButton, a ViewPager2 and a
 * WormDotsIndicator. The constructor stores them without checks, and getRoot returns the root for
 * ViewBinding.
 */
package ui.binding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class OnboardingBinding implements ViewBinding
{
    public final MaterialButton button;
    public final FrameLayout root;

    public final ViewPager2 pager;
    public final WormDotsIndicator indicator;

    /**
     * Nothing here links the indicator to the pager, so whoever uses the binding must connect
     * them.
     */
    public OnboardingBinding(FrameLayout root,
            MaterialButton button,
            ViewPager2 pager,
            WormDotsIndicator indicator)
    {
        this.root      = root;
        this.button    = button;
        this.pager     = pager;
        this.indicator = indicator;
    }

    @Override
    public FrameLayout getRoot()
    {
        return root;
    }
}
