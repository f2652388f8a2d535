package app.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.anim.AnimationChain;
import app.anim.ViewAnimation;
import app.anim.ViewUpdateListener;
import app.binding.NavBinding;
import app.collections.ArrayUtils;
import app.databinding.IntroBinding;
import app.tasks.TabSwitchTask;
import app.wallpaper.action.TabAnimationListener;

import com.cytanex.wallpapers.R;
import com.cytanex.wallpapers.data.models.Category;
import com.cytanex.wallpapers.main.CollectionActivity;
import com.cytanex.wallpapers.main.HomeActivity;
import com.cytanex.wallpapers.main.IntroActivity;

/**
 * One listener for three click kinds, chosen by $tabKind: 0 opens a category, 1 switches a
 * bottom-nav tab, and any other value advances the intro. The types of target and data depend on
 * the kind, and a mismatch throws ClassCastException.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int $tabKind;
    public final Object data;
    public final Object target;

    public ClickHandler(Object target, int kind, Object data) {
        this.$tabKind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$tabKind) {
            case 0:
                CollectionAdapter adapter = (CollectionAdapter) this.target;
                Category category = (Category) this.data;
                Context context = adapter.context;
                Intent intent = new Intent(context, CollectionActivity.class);
                // The tapped category is passed to the collection screen under the "CATEGORY"
                // extra key.
                intent.putExtra("CATEGORY", category);
                context.startActivity(intent);
                return;
            case 1:
                HomeActivity homeActivity = (HomeActivity) this.target;
                NavBinding navBinding = (NavBinding) this.data;
                int defaultTab = HomeActivity.DEFAULT_TAB;
                NavBinding currentBinding = homeActivity.navigationBinding;
                String currentLabel = ((TextView) currentBinding.label).getText().toString();
                String[] titles = homeActivity.tabTitles;
                // Tabs are identified by their label text, so each label must match an entry in
                // tabTitles.
                int fromIndex = ArrayUtils.indexOf(currentLabel, titles);
                int toIndex = ArrayUtils.indexOf(((TextView) navBinding.label).getText().toString(), titles);
                // Tapping the tab that is already selected does nothing.
                if (fromIndex != toIndex) {
                    NavBinding previousBinding = homeActivity.navigationBinding;
                    AnimationChain fadeOut = ViewAnimation.animate(new View[]{(FrameLayout) previousBinding.container});
                    // The old tab fades out in five alpha steps over 250 ms. Its stop listener
                    // then acts on the old binding.
                    fadeOut.property("alpha", 1.0f, 0.75f, 0.5f, 0.25f, 0.0f);
                    ViewAnimation fadeOutAnimation = fadeOut.animation;
                    fadeOutAnimation.duration = 250L;
                    fadeOutAnimation.stopListener = new TabAnimationListener(previousBinding);
                    fadeOutAnimation.start();
                    ImageView previousIcon = (ImageView) previousBinding.icon;
                    // fromIndex selects the unselected icon, and toIndex below selects the
                    // highlighted one, so both arrays must follow the order of tabTitles.
                    previousIcon.setImageResource(homeActivity.tabIcons[fromIndex]);
                    HomeActivity.applyTint(previousIcon, R.color.icon_tint_unselected);
                    ((TextView) previousBinding.label).setTextColor(homeActivity.getColor(R.color.icon_text_unselected));
                    AnimationChain fadeIn = ViewAnimation.animate((FrameLayout) navBinding.container);
                    ImageView selectedIcon = (ImageView) navBinding.icon;
                    // Animates from the icon's width to the container's width.
                    float[] widths = {selectedIcon.getWidth(), ((FrameLayout) navBinding.container).getWidth()};
                    com.google.android.material.datepicker.j_2 widthUpdate = new com.google.android.material.datepicker.j_2(fadeIn);
                    // Each view in the chain gets its own width animator, added before the alpha
                    // property.
                    for (View animatedView : fadeIn.views) {
                        ValueAnimator widthAnimator = ValueAnimator.ofFloat(widths);
                        widthAnimator.addUpdateListener(new ViewUpdateListener(widthUpdate, animatedView));
                        fadeIn.animators.add(widthAnimator);
                    }
                    fadeIn.property("alpha", 0.0f, 0.25f, 0.5f, 0.75f, 1.0f);
                    ViewAnimation fadeInAnimation = fadeIn.animation;
                    fadeInAnimation.duration = 250L;
                    fadeInAnimation.startListener = new TabAnimationListener(navBinding);
                    fadeInAnimation.start();
                    selectedIcon.setImageResource(homeActivity.selectedIcons[toIndex]);
                    HomeActivity.applyTint(selectedIcon, R.color.icon_tint_selected);
                    ((TextView) navBinding.label).setTextColor(homeActivity.getColor(R.color.icon_text_selected));
                    // The page switch is posted after 125 ms, half of the 250 ms animations, so
                    // content changes mid-transition.
                    new Handler(Looper.getMainLooper()).postDelayed(new TabSwitchTask(homeActivity, navBinding, toIndex), 125L);
                }
                break;
            default:
                IntroActivity introActivity = (IntroActivity) this.target;
                IntroBinding binding = (IntroBinding) this.data;
                int pageCount = IntroActivity.PAGE_COUNT;
                int page = introActivity.currentPage;
                // Page 2 is treated as the last intro page. Advancing from it opens HomeActivity
                // and finishes the intro, so Back does not return to it.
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
