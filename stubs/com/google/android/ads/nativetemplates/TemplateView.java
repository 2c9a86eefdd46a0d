// Stand-in for the native ad template view; only the members this project calls.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import nativeads.NativeAd;

public class TemplateView extends FrameLayout {
    private TextView headlineView;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the ad's headline. */
    public void setNativeAd(NativeAd nativeAd) {
        // Unlike the real template, which fills every asset, this stub shows only the headline.
        if (headlineView == null) {
            headlineView = new TextView(getContext());
            addView(headlineView);
        }
        headlineView.setText(nativeAd.headline);
    }
}
