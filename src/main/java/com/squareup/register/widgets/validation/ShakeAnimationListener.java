/*
 * Animation listener for a TextView. At animation start it vibrates the device and switches the
 * text and hint colors to the error selector. At the end it puts back the colors captured when the
 * listener was built, unless it was told not to.
 */
package com.squareup.register.widgets.validation;

import android.content.res.ColorStateList;
import android.view.animation.Animation;
import android.widget.TextView;

import com.squareup.ui.EmptyAnimationListener;
import com.squareup.util.Views;
import com.squareup.widgets.pos.R;

/**
 * Vibrates and shows a view's text in error colors on animation start; optionally restores the
 * original colors on animation end.
 */
public class ShakeAnimationListener extends EmptyAnimationListener {

  private final TextView view;

  /**
   * Captured in the constructor, so colors set on the view after the listener is built are not the
   * ones restored.
   */
  private final ColorStateList originalTextColorStateList;
  private final ColorStateList originalHintColorStateList;
  private final boolean restoreOriginalTextColorOnEnd;

  public ShakeAnimationListener(TextView view) {
    // Restoring the colors at animation end is the default.
    this(view, true);
  }

  public ShakeAnimationListener(TextView view, boolean restoreOriginalTextColorOnEnd) {
    this.view = view;
    this.restoreOriginalTextColorOnEnd = restoreOriginalTextColorOnEnd;
    this.originalTextColorStateList = view.getTextColors();
    this.originalHintColorStateList = view.getHintTextColors();
  }

  @Override public void onAnimationStart(Animation animation) {
    Views.vibrate(view.getContext());
    view.setTextColor(view.getResources().getColorStateList(R.color.error_text_selector));
    view.setHintTextColor(view.getResources().getColorStateList(R.color.error_text_selector));
  }

  @Override public void onAnimationEnd(Animation animation) {
    if (restoreOriginalTextColorOnEnd) {
      restoreOriginalTextColor();
    }
  }

  /**
   * Public so that a caller that passed false can restore the captured colors itself.
   */
  public void restoreOriginalTextColor() {
    view.setTextColor(originalTextColorStateList);
    view.setHintTextColor(originalHintColorStateList);
  }
}
