/*
 * Gives a RecyclerView spring-back edge effects on its top and bottom. Pulling moves the whole
 * list through translationY, and one spring per edge brings that offset back to zero on release or
 * after a fling. draw paints nothing and returns false, so no glow is shown.
 */
package app.paging;

import android.graphics.Canvas;
import android.widget.EdgeEffect;

import androidx.annotation.NonNull;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Over-scroll that bounces instead of glowing: pulling past the top or bottom shifts the list by a
 * damped share of the pull, and letting go springs it back. The kind only tells its users apart.
 */
public final class BounceEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {
    public final int kind;

    public BounceEdgeEffectFactory(int kind) {
        this.kind = kind;
    }

    @NonNull
    @Override
    protected EdgeEffect createEdgeEffect(@NonNull RecyclerView view, int direction) {
        // Left and right edges keep the default effect.
        if (direction != DIRECTION_TOP && direction != DIRECTION_BOTTOM) {
            return super.createEdgeEffect(view, direction);
        }
        float sign = direction == DIRECTION_BOTTOM ? -1f : 1f;
        SpringAnimation spring = new SpringAnimation(view, SpringAnimation.TRANSLATION_Y).setSpring(
                new SpringForce(0f).setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY).setStiffness(SpringForce.STIFFNESS_LOW));
        return new EdgeEffect(view.getContext()) {
            @Override
            public void onPull(float deltaDistance, float displacement) {
                spring.cancel();
                // Example: a 1000 px tall list pulled at the top by deltaDistance 0.1 moves down
                // 1000 * 0.1 * 0.2 = 20 px. The spring is cancelled first so it does not pull
                // against the drag.
                view.setTranslationY(view.getTranslationY() + sign * view.getHeight() * deltaDistance * 0.2f);
            }

            @Override
            public void onPull(float deltaDistance) {
                onPull(deltaDistance, 0.5f);
            }

            @Override
            public void onRelease() {
                if (view.getTranslationY() != 0f) {
                    spring.start();
                }
            }

            @Override
            public void onAbsorb(int velocity) {
                // A fling that hits the edge starts the spring at half its velocity, signed as for
                // a pull.
                spring.setStartVelocity(sign * velocity * 0.5f).start();
            }

            @Override
            public boolean draw(Canvas canvas) {
                return false;
            }
        };
    }
}
