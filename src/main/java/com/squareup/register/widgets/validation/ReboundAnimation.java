package com.squareup.register.widgets.validation;

import android.view.animation.TranslateAnimation;

/**
 * Moves a view by {@code offset} pixels vertically (up when negative) and lets it bounce back into
 * place, to say that a tap on it was not taken.
 */
public class ReboundAnimation extends TranslateAnimation {
  private static final long DURATION_MS = 400;

  public ReboundAnimation(float offset) {
    super(0f, 0f, offset, 0f);
    setDuration(DURATION_MS);
    setInterpolator(new ReboundInterpolator());
  }
}
