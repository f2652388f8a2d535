/*
 * Holds one animation segment of a Lottie composition: a start and end value, the frames they sit
 * at, and the interpolators that shape the motion between them. Constructors without a composition
 * make fixed segments that span the whole animation and report progress 0 to 1. With a
 * composition, getStartProgress and getEndProgress turn frames into fractions of the composition's
 * frame range and cache the results. A keyframe with no interpolator of any kind counts as static.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.GradientColor;

public class Keyframe {
    public float startValueFloatCache = -3987645.8f;
    public float endValueFloatCache = -3987645.8f;
    public int startValueIntCache = 784923401;
    public int endValueIntCache = 784923401;
    /**
     * Float.MIN_VALUE marks a progress that has not been computed yet; both progress getters test
     * for exactly this value before computing and caching.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public final LottieComposition composition;
    public PointF endPointValue = null;
    public Object endValue;
    /**
     * Boxed so it can be null; a null end frame makes getEndProgress report 1 when a composition
     * is set.
     */
    public Float endFrame;
    public final float startFrame;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public PointF startPointValue = null;
    public final Object startValue;

    /**
     * Gradient pair with no composition, spanning from Float.MIN_VALUE to Float.MAX_VALUE frames;
     * with no interpolators, isStaticKeyframe is true.
     */
    public Keyframe(GradientColor startValue, GradientColor endValue) {
        this.composition = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
    }

    /**
     * Constant keyframe: start and end hold the same value, there is no composition and there are
     * no interpolators.
     */
    public Keyframe(Object value) {
        this.composition = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
    }

    /**
     * One interpolator drives the whole value, so both axis interpolators stay null.
     */
    public Keyframe(LottieComposition composition, Object startValue, Object endValue, BaseInterpolator baseInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = baseInterpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Point keyframe that can carry a shared interpolator as well as separate x and y
     * interpolators.
     */
    public Keyframe(LottieComposition composition, PointF startPoint, PointF endPoint, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startPoint;
        this.endValue = endPoint;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Split-axis keyframe with no end frame, so getEndProgress yields 1 whenever a composition is
     * present.
     */
    public Keyframe(LottieComposition composition, Object startValue, Object endValue, BaseInterpolator xInterpolator, BaseInterpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startFrame = startFrame;
        this.endFrame = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
    }

    /**
     * Adds the segment's length in frames, as a fraction of the composition's range, to the start
     * progress. Example: a composition from frame 0 to 100 with start frame 20 and end frame 50
     * gives a start of 0.2 and an end of 0.3 + 0.2 = 0.5.
     */
    public final float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                this.endProgress = ((this.endFrame.floatValue() - this.startFrame) / (this.composition.getEndFrame() - this.composition.getStartFrame())) + getStartProgress();
            }
        }
        return this.endProgress;
    }

    /**
     * Example: composition frames 10 to 110 and start frame 35 give (35 - 10) / 100 = 0.25. The
     * value is computed on the first call and cached after that.
     */
    public final float getStartProgress() {
        if (this.composition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            this.startProgress = (this.startFrame - this.composition.getStartFrame()) / (this.composition.getEndFrame() - this.composition.getStartFrame());
        }
        return this.startProgress;
    }

    /**
     * True only when all three interpolators are null, as with the two constructors that take no
     * composition.
     */
    public final boolean isStaticKeyframe() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
