package com.squareup.ui;

import android.view.animation.Interpolator;

/**
 * An interpolator where the change flings backward before finally headed toward the destination.
 */
public class ReverseOvershootInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float t) {
        // Cubic in (t - 1): dips below 0 early on, then rises to 1 at t = 1.
        t--;
        // Input 0 maps to about -0.005, not exactly 0. Input 1 maps to exactly 1.
        return -t * t * (1.91f * t + 1.115f) + t * 1.8f + 1.0f;
    }

}
