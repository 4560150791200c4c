// Stand-in for the banner ad view: fetches no ad and shows a grey 50dp placeholder with a readable word.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setBackgroundColor(Color.LTGRAY);
        this.setTextColor(Color.DKGRAY);
        this.setGravity(Gravity.CENTER);
        this.setText("An\u00fancio");
    }

    // The height is always 50dp, whatever the layout asks for.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(50 * this.getResources().getDisplayMetrics().density);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void loadAd(AdRequest request) {
    }
}
