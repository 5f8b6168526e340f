/*
 * Interpolator that maps animation progress through four joined parabolas, overshooting past 1 and
 * settling near 1.
 */
package com.squareup.register.widgets.validation;

import android.view.animation.Interpolator;

/**
 * A rebound motion animation interpolator.
 */
public class ReboundInterpolator implements Interpolator {
  public ReboundInterpolator() {
  }

  @Override public float getInterpolation(float t) {
    // Stretches input 0..1 to 0..1.1226; at t = 1, f - 1.0435 = 0.0791, giving 1.05 - 8 × 0.0791²
    // ≈ 0.99995.
    float f = t * 1.1226f;

    if (f < 0.3535f) {
      return bounce(f);
    } else if (f < 0.7408f) {
      // Peaks at 1.3 when f is 0.54719.
      return -bounce(f - 0.54719f) + 1.3f;
    } else if (f < 0.9644f) {
      return bounce(f - 0.8526f) + 0.9f;
    } else {
      return -bounce(f - 1.0435f) + 1.05f;
    }
  }

  private static float bounce(float t) {
    return t * t * 8.0f;
  }
}
