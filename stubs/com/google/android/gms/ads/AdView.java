/*
 * Stand-in for the ad service's banner view, which no registry here serves. It shows nothing and
 * loads nothing; it only lets the layouts and activities that name it run.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The real AdView throws IllegalStateException when loadAd runs before an ad size and unit ID
     * are set. This stub accepts any call.
     */
    public void loadAd(AdRequest request) {
    }
}
