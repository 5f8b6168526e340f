package com.squareup.register.widgets.validation;

import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Shakes a view sideways a few times, to say that what was typed in it is not accepted. Pair it
 * with a {@link ShakeAnimationListener} to color the text as an error while it runs.
 */
public class ShakeAnimation extends TranslateAnimation {
  private static final float SHAKE_DISTANCE_PX = 10f;
  private static final float SHAKE_CYCLES = 4f;
  private static final long DURATION_MS = 400;

  public ShakeAnimation() {
    super(0f, SHAKE_DISTANCE_PX, 0f, 0f);
    setDuration(DURATION_MS);
    setInterpolator(new CycleInterpolator(SHAKE_CYCLES));
  }
}
