/*
 * Stop callback for a view animation: when the animation ends, it hides the search screen's
 * frameLayout through the activity's binding.
 */
package animation;

import android.view.View;

import com.cytanex.wallpapers.main.SearchActivity;
import com.github.florent37.viewanimator.AnimationListener;

/**
 * Once the results panel has slid away, it is hidden.
 */
public final class AnimationEndAction implements AnimationListener.Stop {
    public final int kind;
    public final SearchActivity activity;

    public AnimationEndAction(int kind, SearchActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onStop() {
        // GONE rather than INVISIBLE, so the hidden panel also gives up its layout space.
        this.activity.getBinding().frameLayout.setVisibility(View.GONE);
    }
}
