/*
 * Animator update listener that copies each frame's animated value onto the card's corner radius;
 * the animator must yield Float values or the cast throws.
 */
package app.wallpaper.action

import android.animation.ValueAnimator
import com.google.android.material.card.MaterialCardView

class CornerRadiusAnimatorListener(
    private val cardView: MaterialCardView,
    private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> cardView.radius = animator.animatedValue as Float
            else -> cardView.radius = animator.animatedValue as Float
        }
    }
}
