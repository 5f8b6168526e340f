package com.squareup.ui;

import android.view.animation.Interpolator;

/** Easing curves for animations: each maps the elapsed fraction (0 to 1) to the progress made. */
public final class Interpolators {
  /** Slow at both ends, on a square curve. */
  public static final Interpolator QuadEaseInEaseOut =
      t -> t < 0.5f ? 2 * t * t : -1 + (4 - 2 * t) * t;

  /** Fast at the start, slowing to the end, on a square curve. */
  public static final Interpolator QuadEaseOut = t -> t * (2 - t);

  /** Slow at both ends, on a cubic curve. */
  public static final Interpolator CubicEaseInEaseOut = t -> {
    if (t < 0.5f) return 4 * t * t * t;
    float u = 2 * t - 2;
    return 0.5f * u * u * u + 1;
  };

  private Interpolators() {
  }
}
