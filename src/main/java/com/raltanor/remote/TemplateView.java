/*
 * A FrameLayout holding one TextView, made in the constructor, which setNativeAd fills with the
 * ad's headline before it makes the whole view visible; setStyles only stores its argument.
 */
package com.raltanor.remote;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.TemplateStyles;

import c.b.b.a.a.b0.b_2;

/**
 * Shows a native ad by its headline. Layouts place it; the ad listeners fill it.
 */
public class TemplateView extends FrameLayout {
    public TemplateStyles styles;
    public final TextView headlineView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headlineView = new TextView(context);
        addView(headlineView);
    }

    public void setStyles(TemplateStyles styles) {
        this.styles = styles;
    }

    public void setNativeAd(b_2 nativeAd) {
        headlineView.setText(nativeAd.getHeadline());
        // Setting VISIBLE here undoes any earlier GONE, such as the one AdErrorListener sets after
        // a failed load.
        setVisibility(VISIBLE);
    }
}
