package app.tasks;

import com.cytanex.wallpapers.main.HomeActivity;

import navigation.ItemNavigationBinding;

/**
 * Finishes a bottom tab switch: the tapped tab becomes the selected one and the pager shows its
 * page.
 */
public final class TabSwitchTask implements Runnable {
    public final HomeActivity activity;
    public final ItemNavigationBinding item;
    public final int index;

    public TabSwitchTask(HomeActivity activity, ItemNavigationBinding item, int index) {
        this.activity = activity;
        this.item = item;
        this.index = index;
    }

    @Override
    public void run() {
        this.activity.selectedItem = this.item;
        this.activity.getBinding().pager.setCurrentItem(this.index, false);
    }
}
