package com.google.android.material.slider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import com.bumptech.glide.c_2;

import f8.u_2;

import java.util.Iterator;
import java.util.List;

import l5.MaterialShapeDrawable;
import l5.ShapeAppearanceModel;

import n5.BaseSlider;
import n5.LabelFormatter;

import r2.a_2;

import r3.h_2;

/**
 * Single-value slider built on BaseSlider. The value passed in the layout's android:value
 * attribute is applied after the base constructor has run.
 */
public class Slider extends BaseSlider {
    public Slider(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Only one attribute is requested, so index 0 below always refers to android:value.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.value});
        // With no android:value in the layout, setValue is not called and the base class default
        // stays in place.
        if (obtainStyledAttributes.hasValue(0)) {
            setValue(obtainStyledAttributes.getFloat(0, 0.0f));
        }
        // The TypedArray is released once its only value is read and must not be used after this.
        obtainStyledAttributes.recycle();
    }

    public int getActiveThumbIndex() {
        return this.g0;
    }

    public int getFocusedThumbIndex() {
        return this.h0;
    }

    public int getHaloRadius() {
        return this.Q;
    }

    public ColorStateList getHaloTintList() {
        return this.q0;
    }

    public int getLabelBehavior() {
        return this.L;
    }

    public float getStepSize() {
        return this.i0;
    }

    public float getThumbElevation() {
        return this.y0.k.n;
    }

    public int getThumbHeight() {
        return this.P;
    }

    @Override
    public int getThumbRadius() {
        // Radius is half the stored thumb width with integer division. Width 20 gives 10, and
        // width 21 also gives 10.
        return this.O / 2;
    }

    public ColorStateList getThumbStrokeColor() {
        return this.y0.k.d;
    }

    public float getThumbStrokeWidth() {
        return this.y0.k.k;
    }

    public ColorStateList getThumbTintList() {
        return this.y0.k.c;
    }

    public int getThumbTrackGapSize() {
        return this.R;
    }

    public int getThumbWidth() {
        return this.O;
    }

    public int getTickActiveRadius() {
        return this.l0;
    }

    public ColorStateList getTickActiveTintList() {
        return this.r0;
    }

    public int getTickInactiveRadius() {
        return this.m0;
    }

    public ColorStateList getTickInactiveTintList() {
        return this.s0;
    }

    /**
     * The combined getter is only valid while active and inactive tick colors are equal; otherwise
     * it throws rather than pick one.
     */
    public ColorStateList getTickTintList() {
        if (this.s0.equals(this.r0)) {
            return this.r0;
        }
        throw new IllegalStateException("The inactive and active ticks are different colors. Use the getTickColorInactive() and getTickColorActive() methods instead.");
    }

    public ColorStateList getTrackActiveTintList() {
        return this.t0;
    }

    public int getTrackHeight() {
        return this.M;
    }

    public ColorStateList getTrackInactiveTintList() {
        return this.u0;
    }

    public int getTrackInsideCornerSize() {
        return this.V;
    }

    public int getTrackSidePadding() {
        return this.N;
    }

    public int getTrackStopIndicatorSize() {
        return this.U;
    }

    /**
     * Same rule as getTickTintList: this throws unless the active and inactive track lists are
     * equal.
     */
    public ColorStateList getTrackTintList() {
        if (this.u0.equals(this.t0)) {
            return this.t0;
        }
        throw new IllegalStateException("The inactive and active parts of the track are different colors. Use the getInactiveTrackColor() and getActiveTrackColor() methods instead.");
    }

    public int getTrackWidth() {
        return this.n0;
    }

    public float getValue() {
        // Reads the first entry of the values list. An empty list makes List.get(0) throw
        // IndexOutOfBoundsException.
        return (Float) getValues().get(0);
    }

    @Override
    public float getValueFrom() {
        return this.d0;
    }

    @Override
    public float getValueTo() {
        return this.e0;
    }

    public void setCustomThumbDrawable(int i) {
        setCustomThumbDrawable(getResources().getDrawable(i));
    }

    public void setFocusedThumbIndex(int i) {
        // Valid indexes run from 0 to one less than the number of values; anything else throws
        // before any state changes.
        if (i < 0 || i >= this.f0.size()) {
            throw new IllegalArgumentException("index out of range");
        }
        this.h0 = i;
        this.r.w(i);
        postInvalidate();
    }

    @Override
    public void setHaloRadius(int i) {
        // Setting the current radius again does nothing, so no redraw is posted.
        if (i != this.Q) {
            this.Q = i;
            Drawable background = getBackground();
            // With a RippleDrawable background the new radius goes to the ripple; for any other
            // background only a redraw is posted.
            if (!(getBackground() instanceof RippleDrawable) || !(background instanceof RippleDrawable)) {
                postInvalidate();
            } else {
                ((RippleDrawable) background).setRadius(this.Q);
            }
        }
    }

    public void setHaloRadiusResource(int i) {
        setHaloRadius(getResources().getDimensionPixelSize(i));
    }

    @Override
    public void setHaloTintList(ColorStateList colorStateList) {
        // Calling equals on the argument means a null list throws NullPointerException here.
        if (!colorStateList.equals(this.q0)) {
            this.q0 = colorStateList;
            Drawable background = getBackground();
            if (!(getBackground() instanceof RippleDrawable) || !(background instanceof RippleDrawable)) {
                Paint paint = this.n;
                paint.setColor(h(colorStateList));
                // An alpha of 63 out of 255 is roughly 25% opacity, applied on top of the resolved
                // color.
                paint.setAlpha(63);
                invalidate();
                return;
            }
            ((RippleDrawable) background).setColor(colorStateList);
        }
    }

    @Override
    public void setLabelBehavior(int i) {
        if (this.L != i) {
            this.L = i;
            // A new label behavior requests a layout pass, not just a redraw.
            requestLayout();
        }
    }

    public void setLabelFormatter(LabelFormatter labelFormatter) {
    }

    public void setStepSize(float f) {
        // Only negative steps are rejected here. Zero is accepted, and whether the step fits the
        // range is not checked in this method.
        if (f < 0.0f) {
            throw new IllegalArgumentException(String.format("The stepSize(%s) must be 0, or a factor of the valueFrom(%s)-valueTo(%s) range", new Object[]{Float.valueOf(f), Float.valueOf(this.d0), Float.valueOf(this.e0)}));
        }
        if (this.i0 != f) {
            this.i0 = f;
            // setValueFrom and setValueTo set this same flag after storing their values.
            this.p0 = true;
            postInvalidate();
        }
    }

    @Override
    public void setThumbElevation(float f) {
        this.y0.m(f);
    }

    public void setThumbElevationResource(int i) {
        setThumbElevation(getResources().getDimension(i));
    }

    @Override
    public void setThumbHeight(int i) {
        if (i != this.P) {
            this.P = i;
            MaterialShapeDrawable materialShapeDrawable = this.y0;
            // The new height is paired with the current width, so the thumb drawable's bounds
            // track both dimensions.
            materialShapeDrawable.setBounds(0, 0, this.O, i);
            Drawable drawable = this.z0;
            if (drawable != null) {
                a(drawable);
            }
            // Every drawable in the list gets the same call as the custom thumb drawable above.
            Iterator<Drawable> it = ((List<Drawable>) this.A0).iterator();
            while (it.hasNext()) {
                a(it.next());
            }
            y();
        }
    }

    public void setThumbHeightResource(int i) {
        setThumbHeight(getResources().getDimensionPixelSize(i));
    }

    public void setThumbRadius(int i) {
        // The radius is doubled to set both dimensions. Radius 12 gives a 24 by 24 thumb, and
        // getThumbRadius then returns 12.
        int i2 = i * 2;
        setThumbWidth(i2);
        setThumbHeight(i2);
    }

    public void setThumbRadiusResource(int i) {
        setThumbRadius(getResources().getDimensionPixelSize(i));
    }

    @Override
    public void setThumbStrokeColor(ColorStateList colorStateList) {
        this.y0.s(colorStateList);
        postInvalidate();
    }

    public void setThumbStrokeColorResource(int i) {
        // Resource id 0 is never a valid resource, so it is ignored instead of being resolved.
        if (i != 0) {
            setThumbStrokeColor(u_2.h(getContext(), i));
        }
    }

    @Override
    public void setThumbStrokeWidth(float f) {
        MaterialShapeDrawable materialShapeDrawable = this.y0;
        // The stroke width is written straight into the drawable's state, so the drawable is
        // invalidated before the view.
        materialShapeDrawable.k.k = f;
        materialShapeDrawable.invalidateSelf();
        postInvalidate();
    }

    public void setThumbStrokeWidthResource(int i) {
        if (i != 0) {
            setThumbStrokeWidth(getResources().getDimension(i));
        }
    }

    public void setThumbTintList(ColorStateList colorStateList) {
        MaterialShapeDrawable materialShapeDrawable = this.y0;
        // An equal list leaves the drawable untouched and skips the redraw.
        if (!colorStateList.equals(materialShapeDrawable.k.c)) {
            materialShapeDrawable.n(colorStateList);
            invalidate();
        }
    }

    @Override
    public void setThumbTrackGapSize(int i) {
        if (this.R != i) {
            this.R = i;
            invalidate();
        }
    }

    @Override
    public void setThumbWidth(int i) {
        if (i != this.O) {
            this.O = i;
            MaterialShapeDrawable materialShapeDrawable = this.y0;
            // Each corner gets the same treatment, sized at half the new width. Width 24 gives a
            // corner size of 12.
            float f = ((float) i) / 2.0f;
            h_2 shapeAppearanceBuilder = new h_2(1);
            c_2 corner = a_2.n(0);
            shapeAppearanceBuilder.a = corner;
            h_2.b(corner);
            shapeAppearanceBuilder.b = corner;
            h_2.b(corner);
            shapeAppearanceBuilder.c = corner;
            h_2.b(corner);
            shapeAppearanceBuilder.d = corner;
            h_2.b(corner);
            shapeAppearanceBuilder.c(f);
            materialShapeDrawable.setShapeAppearanceModel(new ShapeAppearanceModel(shapeAppearanceBuilder));
            MaterialShapeDrawable materialShapeDrawable2 = this.y0;
            // Bounds are set after the new shape model, using the updated width and the current
            // height.
            materialShapeDrawable2.setBounds(0, 0, this.O, this.P);
            Drawable drawable = this.z0;
            if (drawable != null) {
                a(drawable);
            }
            Iterator<Drawable> it = ((List<Drawable>) this.A0).iterator();
            while (it.hasNext()) {
                a(it.next());
            }
            y();
        }
    }

    public void setThumbWidthResource(int i) {
        setThumbWidth(getResources().getDimensionPixelSize(i));
    }

    @Override
    public void setTickActiveRadius(int i) {
        if (this.l0 != i) {
            this.l0 = i;
            // The stroke width is the tick's diameter, so radius 3 draws with a 6 px stroke.
            this.p.setStrokeWidth((float) (i * 2));
            y();
        }
    }

    @Override
    public void setTickActiveTintList(ColorStateList colorStateList) {
        if (!colorStateList.equals(this.r0)) {
            this.r0 = colorStateList;
            this.p.setColor(h(colorStateList));
            invalidate();
        }
    }

    @Override
    public void setTickInactiveRadius(int i) {
        if (this.m0 != i) {
            this.m0 = i;
            this.o.setStrokeWidth((float) (i * 2));
            y();
        }
    }

    @Override
    public void setTickInactiveTintList(ColorStateList colorStateList) {
        if (!colorStateList.equals(this.s0)) {
            this.s0 = colorStateList;
            this.o.setColor(h(colorStateList));
            invalidate();
        }
    }

    public void setTickTintList(ColorStateList colorStateList) {
        // Setting inactive and active to the same list is what lets getTickTintList return instead
        // of throwing.
        setTickInactiveTintList(colorStateList);
        setTickActiveTintList(colorStateList);
    }

    public void setTickVisible(boolean z) {
        if (this.k0_3 != z) {
            this.k0_3 = z;
            postInvalidate();
        }
    }

    @Override
    public void setTrackActiveTintList(ColorStateList colorStateList) {
        if (!colorStateList.equals(this.t0)) {
            this.t0 = colorStateList;
            this.l.setColor(h(colorStateList));
            // The paint sized by setTrackStopIndicatorSize also takes the active track color.
            this.q_3.setColor(h(this.t0));
            invalidate();
        }
    }

    @Override
    public void setTrackHeight(int i) {
        if (this.M != i) {
            this.M = i;
            // Both track paints get the same stroke width, so the active and inactive parts stay
            // the same thickness.
            this.k.setStrokeWidth((float) i);
            this.l.setStrokeWidth((float) this.M);
            y();
        }
    }

    @Override
    public void setTrackInactiveTintList(ColorStateList colorStateList) {
        if (!colorStateList.equals(this.u0)) {
            this.u0 = colorStateList;
            this.k.setColor(h(colorStateList));
            invalidate();
        }
    }

    @Override
    public void setTrackInsideCornerSize(int i) {
        if (this.V != i) {
            this.V = i;
            invalidate();
        }
    }

    @Override
    public void setTrackStopIndicatorSize(int i) {
        if (this.U != i) {
            this.U = i;
            this.q_3.setStrokeWidth((float) i);
            invalidate();
        }
    }

    public void setTrackTintList(ColorStateList colorStateList) {
        // Same pairing as setTickTintList, which keeps getTrackTintList from throwing.
        setTrackInactiveTintList(colorStateList);
        setTrackActiveTintList(colorStateList);
    }

    public void setValue(float f) {
        setValues(Float.valueOf(f));
    }

    public void setValueFrom(float f) {
        // The start is stored without comparing it to valueTo or the step size. setValueTo behaves
        // the same way.
        this.d0 = f;
        this.p0 = true;
        postInvalidate();
    }

    public void setValueTo(float f) {
        this.e0 = f;
        this.p0 = true;
        postInvalidate();
    }

    public void setCustomThumbDrawable(Drawable drawable) {
        // The drawable is mutated and copied through its constant state so the caller's instance
        // is not shared. A drawable with no constant state fails here with NullPointerException.
        Drawable newDrawable = drawable.mutate().getConstantState().newDrawable();
        a(newDrawable);
        this.z0 = newDrawable;
        // Clearing the list leaves this drawable as the only one the size setters pass on.
        this.A0.clear();
        postInvalidate();
    }
}
