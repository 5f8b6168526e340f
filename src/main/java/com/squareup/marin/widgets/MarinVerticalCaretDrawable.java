/*
 * Draws a caret as one stroked path that runs from a left end to a middle tip to a right end,
 * inside a square whose side is the glyph_vertical_caret dimension. Every x and y is a fraction of
 * that side, and the up and down shapes mirror each other about the middle. setArrowUp and
 * setArrowDown snap the shape and stop any animation, while toggle and the animate methods set the
 * direction first and then run a 200 ms decelerating animation between the two shapes. The enabled
 * flag only switches the stroke color.
 */
package com.squareup.marin.widgets;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.DecelerateInterpolator;

import com.squareup.marin.R;

/**
 * Draws two possible caret glyphs: one up and one down. The two are similar so
 * this should allow for easy and symmetrical keyframing.
 */
public class MarinVerticalCaretDrawable extends Drawable {
  private static final int FLIP_DURATION_MS = 200;
  /**
   * Up and down values add up to 1 (.42 with .58, .66 with .34), which is what makes the two
   * shapes mirror images.
   */
  private static final float DOWN_Y_ENDS = .42f;
  private static final float UP_Y_ENDS = .58f;
  private static final float DOWN_Y_TIP = .66f;
  private static final float UP_Y_TIP = .34f;
  private static final float LEFT_X = .26f;
  private static final float RIGHT_X = .74f;
  private static final float TIP_X = .5f;
  private final Paint linePaint;
  private final int dimen_2;
  private final int enabledColor;
  private final int disabledColor;
  private boolean pointingDown;
  private ValueAnimator animator;
  private Path arrow;

  public MarinVerticalCaretDrawable(boolean pointingDown, Resources resources) {
    this.pointingDown = pointingDown;
    this.dimen_2 = resources.getDimensionPixelSize(R.dimen.glyph_vertical_caret);
    // Bounds start at the intrinsic size; draw uses path coordinates from the origin and does not
    // read the bounds.
    setBounds(new Rect(0, 0, dimen_2, dimen_2));

    linePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
    enabledColor = resources.getColor(R.color.marin_dark_gray);
    disabledColor = resources.getColor(R.color.marin_light_gray);
    linePaint.setColor(enabledColor);
    linePaint.setStrokeCap(Paint.Cap.ROUND);
    linePaint.setStyle(Paint.Style.STROKE);
    linePaint.setStrokeWidth(resources.getDimensionPixelSize(
        com.squareup.glyph.R.dimen.glyph_stroke_width));

    arrow = new Path();

    // The first shape is set directly, with no animation.
    if (pointingDown) {
      setArrowDown();
    } else {
      setArrowUp();
    }
  }

  @Override public int getIntrinsicWidth() {
    return dimen_2;
  }

  @Override public int getIntrinsicHeight() {
    return dimen_2;
  }

  @Override public void draw(Canvas canvas) {
    canvas.drawPath(arrow, linePaint);
  }

  @Override public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override public void setAlpha(int alpha) {
    linePaint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override public void setColorFilter(ColorFilter colorFilter) {
    linePaint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  public void setEnabled(boolean enabled) {
    linePaint.setColor(enabled ? enabledColor : disabledColor);
    invalidateSelf();
  }

  /**
   * The animation starts from the full opposite shape, so toggling mid-flip jumps to that shape
   * before moving.
   */
  public void toggle() {
    pointingDown = !pointingDown;
    animate();
  }

  public void setArrowDown() {
    cancelAnimator();
    setArrow(DOWN_Y_ENDS * dimen_2, DOWN_Y_TIP * dimen_2, DOWN_Y_ENDS * dimen_2);
    invalidateSelf();
  }

  public void setArrowUp() {
    cancelAnimator();
    setArrow(UP_Y_ENDS * dimen_2, UP_Y_TIP * dimen_2, UP_Y_ENDS * dimen_2);
    invalidateSelf();
  }

  /**
   * Runs even if the caret already points up, starting from the down shape.
   */
  public void animateArrowUp() {
    pointingDown = false;
    animate();
  }

  public void animateArrowDown() {
    pointingDown = true;
    animate();
  }

  public boolean isPointingDown() {
    return pointingDown;
  }

  private void animate() {
    cancelAnimator();

    animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setDuration(FLIP_DURATION_MS);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator animation) {
        // This fraction already has the decelerate interpolator applied.
        final float value = animation.getAnimatedFraction();
        setArrow(dimen_2 * interpolate(value, UP_Y_ENDS, DOWN_Y_ENDS),
            dimen_2 * interpolate(value, UP_Y_TIP, DOWN_Y_TIP),
            dimen_2 * interpolate(value, UP_Y_ENDS, DOWN_Y_ENDS));
        invalidateSelf();
      }
    });
    animator.setInterpolator(new DecelerateInterpolator());
    animator.start();
  }

  /**
   * x positions are fixed, and only the y of the left end, the tip and the right end change.
   */
  private void setArrow(float upY, float tipY, float downY) {
    arrow.reset();
    arrow.moveTo(LEFT_X * dimen_2, upY);
    arrow.lineTo(TIP_X * dimen_2, tipY);
    arrow.lineTo(RIGHT_X * dimen_2, downY);
  }

  /**
   * A cancelled animator leaves the path at its last frame; callers then overwrite it with
   * setArrow or a new animation.
   */
  private void cancelAnimator() {
    if (animator != null && animator.isRunning()) {
      animator.cancel();
    }
  }

  /**
   * Goes from the opposite shape at 0 to the current direction's shape at 1. For example, heading
   * down at 0.5 the ends are (.42 - .58) * .5 + .58 = .50, and at 1 they reach .42.
   */
  private float interpolate(float value, float upValue, float downValue) {
    if (pointingDown) {
      // swap values, if it's going down
      float temp = upValue;
      upValue = downValue;
      downValue = temp;
    }

    return (upValue - downValue) * value + downValue;
  }
}
