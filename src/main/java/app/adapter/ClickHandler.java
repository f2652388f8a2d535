/*
 * Routes clicks from three screens through one listener. A category card opens CollectionActivity
 * with the category attached. A bottom-nav item animates the selection from the current tab to the
 * tapped one and then posts the page switch. The intro button pages forward, or leaves for
 * HomeActivity on the last page. For tabs, the handler reads HomeActivity's selectedItem,
 * tabTitles, strokeIcons and solidIcons as shared state. Tab indexes come from matching label text
 * against tabTitles, so the icon arrays must use the same order as the titles.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.tasks.TabSwitchTask;
import app.wallpaper.action.TabAnimationListener;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;

import com.cytanex.wallpapers.R;
import com.cytanex.wallpapers.data.models.Category;
import com.cytanex.wallpapers.main.CollectionActivity;
import com.cytanex.wallpapers.main.HomeActivity;
import com.cytanex.wallpapers.main.IntroActivity;

import kotlin.collections.ArraysKt;

import navigation.ItemNavigationBinding;

import ui.binding.OnboardingBinding;

/**
 * One listener for three click kinds: 0 opens a category, 1 switches a bottom-nav tab, and any
 * other value advances the intro. The types of target and data depend on the kind, and a mismatch
 * throws ClassCastException.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object data;
    public final Object target;

    /**
     * The constructor takes target first and data last, whatever the kind.
     */
    public ClickHandler(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CollectionAdapter adapter = (CollectionAdapter) this.target;
                Category category = (Category) this.data;
                Context context = adapter.context;
                Intent intent = new Intent(context, CollectionActivity.class);
                // The category goes into the intent under the key CATEGORY, which the receiving
                // activity must use to read it back.
                intent.putExtra("CATEGORY", category);
                context.startActivity(intent);
                return;
            case 1:
                HomeActivity homeActivity = (HomeActivity) this.target;
                ItemNavigationBinding navBinding = (ItemNavigationBinding) this.data;
                ItemNavigationBinding currentBinding = homeActivity.selectedItem;
                String currentLabel = currentBinding.title.getText().toString();
                String[] titles = homeActivity.tabTitles;
                // Both labels must appear in tabTitles. indexOf returns -1 otherwise, and the icon
                // array lookups below would then throw ArrayIndexOutOfBoundsException.
                int fromIndex = ArraysKt.indexOf(titles, currentLabel);
                int toIndex = ArraysKt.indexOf(titles, navBinding.title.getText().toString());
                // Tapping the tab that is already selected does nothing. For example, fromIndex 2
                // and toIndex 2 skip every animation and the page switch.
                if (fromIndex != toIndex) {
                    ItemNavigationBinding previousBinding = homeActivity.selectedItem;
                    AnimationBuilder fadeOut = ViewAnimator.animate(previousBinding.selection);
                    fadeOut.property("alpha", 1.0f, 0.75f, 0.5f, 0.25f, 0.0f);
                    fadeOut.duration(250L);
                    fadeOut.onStop(new TabAnimationListener(previousBinding));
                    fadeOut.start();
                    // The old tab switches to its outline icon and unselected colors at once,
                    // while its selection is still fading.
                    ImageView previousIcon = previousBinding.image;
                    previousIcon.setImageResource(homeActivity.strokeIcons[fromIndex]);
                    HomeActivity.tintIcon(previousIcon, R.color.icon_tint_unselected);
                    previousBinding.title.setTextColor(homeActivity.getColor(R.color.icon_text_unselected));
                    AnimationBuilder fadeIn = ViewAnimator.animate(navBinding.selection);
                    ImageView selectedIcon = navBinding.image;
                    // Animates from the icon's width to the container's width.
                    float[] widths = {selectedIcon.getWidth(), navBinding.selection.getWidth()};
                    // Each animation frame writes the interpolated width into the selection view's
                    // layout params. requestLayout is needed because changing the params alone
                    // does not re-measure the view.
                    fadeIn.custom((animatedView, width) -> {
                        animatedView.getLayoutParams().width = (int) width;
                        animatedView.requestLayout();
                    }, widths);
                    fadeIn.property("alpha", 0.0f, 0.25f, 0.5f, 0.75f, 1.0f);
                    fadeIn.duration(250L);
                    fadeIn.onStart(new TabAnimationListener(navBinding));
                    fadeIn.start();
                    selectedIcon.setImageResource(homeActivity.solidIcons[toIndex]);
                    HomeActivity.tintIcon(selectedIcon, R.color.icon_tint_selected);
                    navBinding.title.setTextColor(homeActivity.getColor(R.color.icon_text_selected));
                    // TabSwitchTask for toIndex runs 125 ms later, halfway through the 250 ms
                    // animations.
                    new Handler(Looper.getMainLooper()).postDelayed(new TabSwitchTask(homeActivity, navBinding, toIndex), 125L);
                }
                break;
            default:
                IntroActivity introActivity = (IntroActivity) this.target;
                OnboardingBinding binding = (OnboardingBinding) this.data;
                int page = introActivity.currentPage;
                // Page index 2 is treated as the last intro page. There the click opens
                // HomeActivity and finishes the intro, so Back does not return to it. On pages 0
                // and 1 the pager moves one page ahead.
                if (page == 2) {
                    introActivity.startActivity(new Intent(introActivity, HomeActivity.class));
                    introActivity.finish();
                    return;
                } else {
                    binding.pager.setCurrentItem(page + 1);
                    return;
                }
        }
    }
}
