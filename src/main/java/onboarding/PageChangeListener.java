/*
 * ViewPager2 callback that writes each newly selected page's index into the intro screen's
 * currentPage field. Swipes and programmatic page changes both reach onPageSelected.
 */
package onboarding;

import androidx.viewpager2.widget.ViewPager2;

import com.cytanex.wallpapers.main.IntroActivity;

import ui.binding.OnboardingBinding;

/**
 * Keeps IntroActivity.currentPage on the page shown, which the Next button advances from.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final IntroActivity activity;
    public final OnboardingBinding binding;

    public PageChangeListener(IntroActivity activity, OnboardingBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onPageSelected(int position) {
        // Zero-based, matching the adapter position.
        this.activity.currentPage = position;
    }
}
