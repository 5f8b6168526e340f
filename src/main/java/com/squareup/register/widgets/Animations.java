package com.squareup.register.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

/** Small view animations shared by the widgets. */
public final class Animations {
  private static final float DEFAULT_PULSE_SCALE = 0.1f;
  private static final int DEFAULT_PULSE_DURATION_MS = 300;

  private Animations() {
  }

  /** Grows the view about its center and back once. */
  public static Animation buildPulseAnimation() {
    return buildPulseAnimation(DEFAULT_PULSE_SCALE, DEFAULT_PULSE_DURATION_MS);
  }

  /**
   * Grows the view by {@code scaleDelta} (0.2 is 20% larger at the peak) about its center and back,
   * over {@code durationMs}.
   */
  public static Animation buildPulseAnimation(float scaleDelta, int durationMs) {
    float peak = 1f + scaleDelta;
    ScaleAnimation pulse = new ScaleAnimation(1f, peak, 1f, peak,
        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    // Half a cycle goes out to the peak and back to the start.
    pulse.setInterpolator(new CycleInterpolator(0.5f));
    pulse.setDuration(durationMs);
    return pulse;
  }

  /**
   * Shows a gone view by growing its height from nothing to what it measures, over
   * {@code durationMs}.
   */
  public static void expandVertically(final View view, int durationMs) {
    View parent = (View) view.getParent();
    int widthSpec = parent == null
        ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        : View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.AT_MOST);
    view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    final int targetHeight = view.getMeasuredHeight();
    final ViewGroup.LayoutParams params = view.getLayoutParams();
    final int originalHeight = params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height;

    if (params != null) params.height = 0;
    view.setVisibility(View.VISIBLE);
    Animation expand = new Animation() {
      @Override protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (params == null) return;
        params.height = interpolatedTime >= 1f ? originalHeight : (int) (targetHeight * interpolatedTime);
        view.requestLayout();
      }

      @Override public boolean willChangeBounds() {
        return true;
      }
    };
    expand.setDuration(durationMs);
    view.startAnimation(expand);
  }
}
