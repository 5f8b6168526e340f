/*
 * Implements every Animation.AnimationListener callback as a no-op, so a subclass overrides only
 * the callbacks it needs.
 */
package com.squareup.ui;

import android.view.animation.Animation;

/**
 *  An empty implementation of {@link Animation.AnimationListener}
 */
public class EmptyAnimationListener implements Animation.AnimationListener {
  @Override public void onAnimationStart(Animation animation) {
  }

  @Override public void onAnimationEnd(Animation animation) {
  }

  @Override public void onAnimationRepeat(Animation animation) {
  }
}
