/*
 * Single-value Material slider built on BaseSlider, which holds the values and the drawing state.
 * Most getters return the superclass value unchanged. Most setters compare the new value with the
 * current one and, only when it differs, pass it to the superclass and then invalidate or re-lay
 * out the view so the change shows. The combined tick and track tint getters work only when the
 * active and inactive colours match, which the combined setters arrange by writing both.
 * Resource-id setters resolve a dimension or colour and forward it to the plain setter.
 */
package com.google.android.material.slider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * BaseSlider is typed with this class and its two listener interfaces, so callbacks receive a
 * Slider.
 */
public class Slider extends BaseSlider<Slider, Slider.OnChangeListener, Slider.OnSliderTouchListener> {
    /**
     * Narrows the base change listener to Slider; this is the type addOnChangeListener accepts.
     */
    public interface OnChangeListener extends BaseOnChangeListener<Slider> {
    }

    public interface OnSliderTouchListener extends BaseOnSliderTouchListener<Slider> {
    }

    public Slider(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Only android:value is read here, and index 0 refers to that single attribute in the
        // array.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.value});
        // A layout without android:value leaves the value as BaseSlider set it.
        if (obtainStyledAttributes.hasValue(0)) {
            setValue(obtainStyledAttributes.getFloat(0, 0.0f));
        }
        // The TypedArray is recycled whether or not a value was found.
        obtainStyledAttributes.recycle();
    }

    public int getActiveThumbIndex() {
        return super.getActiveThumbIndex();
    }

    public int getFocusedThumbIndex() {
        return super.getFocusedThumbIndex();
    }

    public int getHaloRadius() {
        return super.getHaloRadius();
    }

    public ColorStateList getHaloTintList() {
        return super.getHaloTintList();
    }

    public int getLabelBehavior() {
        return super.getLabelBehavior();
    }

    public float getStepSize() {
        return super.getStepSize();
    }

    public float getThumbElevation() {
        return super.getThumbElevation();
    }

    public int getThumbHeight() {
        return super.getThumbHeight();
    }

    @Override
    public int getThumbRadius() {
        // Integer division: a width of 25 gives a radius of 12.
        return getThumbWidth() / 2;
    }

    public ColorStateList getThumbStrokeColor() {
        return super.getThumbStrokeColor();
    }

    public float getThumbStrokeWidth() {
        return super.getThumbStrokeWidth();
    }

    public ColorStateList getThumbTintList() {
        return super.getThumbTintList();
    }

    public int getThumbTrackGapSize() {
        return super.getThumbTrackGapSize();
    }

    public int getThumbWidth() {
        return super.getThumbWidth();
    }

    public int getTickActiveRadius() {
        return super.getTickActiveRadius();
    }

    public ColorStateList getTickActiveTintList() {
        return super.getTickActiveTintList();
    }

    public int getTickInactiveRadius() {
        return super.getTickInactiveRadius();
    }

    public ColorStateList getTickInactiveTintList() {
        return super.getTickInactiveTintList();
    }

    public ColorStateList getTickTintList() {
        // Equal lists return the active one. Different lists throw IllegalStateException, so
        // callers that use distinct colours must call the separate getters.
        if (getTickInactiveTintList().equals(getTickActiveTintList())) {
            return getTickActiveTintList();
        }
        throw new IllegalStateException("The inactive and active ticks are different colors. Use the getTickColorInactive() and getTickColorActive() methods instead.");
    }

    public ColorStateList getTrackActiveTintList() {
        return super.getTrackActiveTintList();
    }

    public int getTrackHeight() {
        return super.getTrackHeight();
    }

    public ColorStateList getTrackInactiveTintList() {
        return super.getTrackInactiveTintList();
    }

    public int getTrackInsideCornerSize() {
        return super.getTrackInsideCornerSize();
    }

    public int getTrackSidePadding() {
        return super.getTrackSidePadding();
    }

    public int getTrackStopIndicatorSize() {
        return super.getTrackStopIndicatorSize();
    }

    public ColorStateList getTrackTintList() {
        // The same rule as the tick getter: matching track lists return the active one, and
        // differing lists throw.
        if (getTrackInactiveTintList().equals(getTrackActiveTintList())) {
            return getTrackActiveTintList();
        }
        throw new IllegalStateException("The inactive and active parts of the track are different colors. Use the getInactiveTrackColor() and getActiveTrackColor() methods instead.");
    }

    public int getTrackWidth() {
        return super.getTrackWidth();
    }

    public float getValue() {
        // Reads the first entry of the values list; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        return (Float) getValues().get(0);
    }

    @Override
    public float getValueFrom() {
        return super.getValueFrom();
    }

    @Override
    public float getValueTo() {
        return super.getValueTo();
    }

    public void setCustomThumbDrawable(int i) {
        // Resources.getDrawable(int) resolves without a theme, so theme attributes inside the
        // drawable are not applied.
        setCustomThumbDrawable(getResources().getDrawable(i));
    }

    public void setFocusedThumbIndex(int i) {
        // Valid indices run from 0 to the size of the values list minus one; with one value, only
        // 0 passes.
        if (i < 0 || i >= getValues().size()) {
            throw new IllegalArgumentException("index out of range");
        }
        super.setFocusedThumbIndex(i);
    }

    @Override
    public void setHaloRadius(int i) {
        // An equal radius is a no-op. With a RippleDrawable background the ripple's own radius is
        // updated; otherwise postInvalidate, which may be called from any thread, redraws the
        // halo.
        if (i != getHaloRadius()) {
            super.setHaloRadius(i);
            Drawable background = getBackground();
            if (!(getBackground() instanceof RippleDrawable) || !(background instanceof RippleDrawable)) {
                postInvalidate();
            } else {
                ((RippleDrawable) background).setRadius(getHaloRadius());
            }
        }
    }

    public void setHaloRadiusResource(int i) {
        setHaloRadius(getResources().getDimensionPixelSize(i));
    }

    @Override
    public void setHaloTintList(ColorStateList colorStateList) {
        // equals is called on the argument, so a null list throws NullPointerException before
        // anything changes.
        if (!colorStateList.equals(getHaloTintList())) {
            // Without a ripple background the halo paint takes the resolved color at alpha 63 of
            // 255, roughly 25% opacity.
            super.setHaloTintList(colorStateList);
            Drawable background = getBackground();
            if (!(getBackground() instanceof RippleDrawable) || !(background instanceof RippleDrawable)) {
                // Without a ripple, the view draws the halo itself and a redraw picks up the new
                // tint; with a ripple, the ripple's colour is set directly.
                invalidate();
                return;
            }
            ((RippleDrawable) background).setColor(colorStateList);
        }
    }

    @Override
    public void setLabelBehavior(int i) {
        if (getLabelBehavior() != i) {
            super.setLabelBehavior(i);
            requestLayout();
        }
    }

    public void setLabelFormatter(LabelFormatter labelFormatter) {
        super.setLabelFormatter(labelFormatter);
    }

    public void setStepSize(float f) {
        // Only negative sizes are rejected. For example, -1 with a range of 0 to 100 gives "The
        // stepSize(-1.0) must be 0, or a factor of the valueFrom(0.0)-valueTo(100.0) range".
        if (f < 0.0f) {
            throw new IllegalArgumentException(String.format("The stepSize(%s) must be 0, or a factor of the valueFrom(%s)-valueTo(%s) range", new Object[]{Float.valueOf(f), Float.valueOf(getValueFrom()), Float.valueOf(getValueTo())}));
        }
        if (getStepSize() != f) {
            // Marks the configuration for checking before the next draw, as setValueFrom and
            // setValueTo do.
            super.setStepSize(f);
        }
    }

    @Override
    public void setThumbElevation(float f) {
        super.setThumbElevation(f);
    }

    public void setThumbElevationResource(int i) {
        // getDimension keeps the fractional pixel value, while the size setters use
        // getDimensionPixelSize and get whole pixels.
        setThumbElevation(getResources().getDimension(i));
    }

    @Override
    public void setThumbHeight(int i) {
        if (i != getThumbHeight()) {
            // The new height is paired with the current width, so the thumb drawable's bounds
            // track both dimensions; custom thumb drawables are resized the same way.
            super.setThumbHeight(i);
        }
    }

    public void setThumbHeightResource(int i) {
        setThumbHeight(getResources().getDimensionPixelSize(i));
    }

    public void setThumbRadius(int i) {
        // Width and height are both set to the diameter, so a radius of 10 gives a 20 by 20 thumb,
        // and getThumbRadius then returns 10.
        int i2 = i * 2;
        setThumbWidth(i2);
        setThumbHeight(i2);
    }

    public void setThumbRadiusResource(int i) {
        setThumbRadius(getResources().getDimensionPixelSize(i));
    }

    @Override
    public void setThumbStrokeColor(ColorStateList colorStateList) {
        super.setThumbStrokeColor(colorStateList);
        postInvalidate();
    }

    public void setThumbStrokeColorResource(int i) {
        // A resource id of 0 is ignored, and the current stroke colour is kept.
        if (i != 0) {
            setThumbStrokeColor(AppCompatResources.getColorStateList(getContext(), i));
        }
    }

    @Override
    public void setThumbStrokeWidth(float f) {
        // The stroke width goes to the thumb drawable, which is invalidated before the view.
        super.setThumbStrokeWidth(f);
        postInvalidate();
    }

    public void setThumbStrokeWidthResource(int i) {
        if (i != 0) {
            // A resource id of 0 is ignored, and the current stroke width is kept.
            setThumbStrokeWidth(getResources().getDimension(i));
        }
    }

    public void setThumbTintList(ColorStateList colorStateList) {
        // An unchanged tint skips the redraw. invalidate must be called on the UI thread, unlike
        // postInvalidate.
        if (!colorStateList.equals(getThumbTintList())) {
            super.setThumbTintList(colorStateList);
            invalidate();
        }
    }

    @Override
    public void setThumbTrackGapSize(int i) {
        if (getThumbTrackGapSize() != i) {
            super.setThumbTrackGapSize(i);
            invalidate();
        }
    }

    @Override
    public void setThumbWidth(int i) {
        if (i != getThumbWidth()) {
            // Each corner is rounded at half the new width (width 24 gives a corner size of 12),
            // then the bounds take the new width and the current height.
            super.setThumbWidth(i);
        }
    }

    public void setThumbWidthResource(int i) {
        setThumbWidth(getResources().getDimensionPixelSize(i));
    }

    @Override
    public void setTickActiveRadius(int i) {
        if (getTickActiveRadius() != i) {
            super.setTickActiveRadius(i);
        }
    }

    @Override
    public void setTickActiveTintList(ColorStateList colorStateList) {
        if (!colorStateList.equals(getTickActiveTintList())) {
            super.setTickActiveTintList(colorStateList);
            invalidate();
        }
    }

    @Override
    public void setTickInactiveRadius(int i) {
        if (getTickInactiveRadius() != i) {
            super.setTickInactiveRadius(i);
        }
    }

    @Override
    public void setTickInactiveTintList(ColorStateList colorStateList) {
        if (!colorStateList.equals(getTickInactiveTintList())) {
            super.setTickInactiveTintList(colorStateList);
            invalidate();
        }
    }

    public void setTickTintList(ColorStateList colorStateList) {
        // Both lists are set from the same argument, so getTickTintList afterwards returns it
        // instead of throwing.
        setTickInactiveTintList(colorStateList);
        setTickActiveTintList(colorStateList);
    }

    public void setTickVisible(boolean z) {
        // An unchanged flag is a no-op; otherwise a redraw is posted.
        if (isTickVisible() != z) {
            super.setTickVisible(z);
            postInvalidate();
        }
    }

    @Override
    public void setTrackActiveTintList(ColorStateList colorStateList) {
        if (!colorStateList.equals(getTrackActiveTintList())) {
            super.setTrackActiveTintList(colorStateList);
            invalidate();
        }
    }

    @Override
    public void setTrackHeight(int i) {
        if (getTrackHeight() != i) {
            super.setTrackHeight(i);
        }
    }

    @Override
    public void setTrackInactiveTintList(ColorStateList colorStateList) {
        if (!colorStateList.equals(getTrackInactiveTintList())) {
            super.setTrackInactiveTintList(colorStateList);
            invalidate();
        }
    }

    @Override
    public void setTrackInsideCornerSize(int i) {
        if (getTrackInsideCornerSize() != i) {
            super.setTrackInsideCornerSize(i);
            invalidate();
        }
    }

    @Override
    public void setTrackStopIndicatorSize(int i) {
        if (getTrackStopIndicatorSize() != i) {
            super.setTrackStopIndicatorSize(i);
            invalidate();
        }
    }

    public void setTrackTintList(ColorStateList colorStateList) {
        // Both track lists take the same argument, so getTrackTintList afterwards returns it
        // instead of throwing.
        setTrackInactiveTintList(colorStateList);
        setTrackActiveTintList(colorStateList);
    }

    public void setValue(float f) {
        // The float is passed to setValues as a single value, which getValue reads back as entry
        // 0.
        setValues(Float.valueOf(f));
    }

    public void setValueFrom(float f) {
        // Unlike most setters here there is no equality check, so every call posts a redraw.
        super.setValueFrom(f);
        postInvalidate();
    }

    public void setValueTo(float f) {
        super.setValueTo(f);
        postInvalidate();
    }

    public void setCustomThumbDrawable(Drawable drawable) {
        // The drawable is mutated and copied through its constant state so the caller's instance
        // is not shared. A drawable with no constant state fails here with NullPointerException.
        // Clearing the list leaves this drawable as the only one the size setters pass on.
        super.setCustomThumbDrawable(drawable);
        postInvalidate();
    }
}
