/*
 * A view group that hosts one ad child and forwards its listener, size and ad unit id to the
 * delegate a. Measurement uses the first child's measured size when that child exists and is not
 * GONE. Otherwise it uses the size from getAdSize, converted for the current context. Layout then
 * centres that child inside the group's bounds.
 */
package com.google.android.gms.ads.c;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.d;
import com.google.android.gms.internal.ak;
import com.google.android.gms.internal.avv;
import com.google.android.gms.internal.kk;

@ak
public final class b_2 extends ViewGroup {
    private avv a;

    public final com.google.android.gms.ads.a_2 getAdListener() {
        return this.a.b();
    }

    public final d getAdSize() {
        return this.a.c();
    }

    public final String getAdUnitId() {
        return this.a.e();
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Centres the child: with a group 300 wide and a child 200 wide, childLeft is (300 - 200)
        // / 2 = 50, and a child wider than the group gets a negative offset.
        View child = this.getChildAt(0);
        if(child != null && child.getVisibility() != View.GONE) {
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int childLeft = (right - left - width) / 2;
            int childTop = (bottom - top - height) / 2;
            child.layout(childLeft, childTop, childLeft + width, childTop + height);
        }

    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View child = this.getChildAt(0);
        if(child != null && child.getVisibility() != GONE) {
            this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        } else {
            d adSize = null;

            // getAdSize dereferences a, so a NullPointerException here leaves width and height at
            // 0 rather than breaking measurement.
            try {
                adSize = this.getAdSize();
            } catch (NullPointerException e) {
                kk.b("Unable to retrieve ad size.", e);
            }

            if(adSize != null) {
                Context context = this.getContext();
                width = adSize.b(context);
                height = adSize.a(context);
            }
        }

        // The suggested minimums can raise the size, and resolveSize then fits it to the
        // constraints in the parent's specs.
        width = Math.max(width, this.getSuggestedMinimumWidth());
        height = Math.max(height, this.getSuggestedMinimumHeight());
        this.setMeasuredDimension(View.resolveSize(width, widthMeasureSpec), View.resolveSize(height, heightMeasureSpec));
    }

    public final void setAdListener(com.google.android.gms.ads.a_2 adListener) {
        this.a.a(adListener);
    }

    /**
     * The single size is wrapped in a one-element array for the delegate.
     */
    public final void setAdSize(d adSize) {
        this.a.a(new d[]{adSize});
    }

    public final void setAdUnitId(String adUnitId) {
        this.a.a(adUnitId);
    }

    protected b_2() {
        super(null);
    }
}
