/*
 * A circular progress ring. onDraw paints a light gray full circle and, on top of it, a black arc
 * that starts at the top and whose sweep follows drawnProgress, a fraction from 0 to 1.
 * setProgress turns a 0 to 100 percentage into a target fraction and runs a ValueAnimator from the
 * current drawnProgress to that target. On each frame the animator updates drawnProgress, pushes
 * it to progressRelay for observeProgressPercentage subscribers and requests a redraw.
 * onSaveInstanceState and onRestoreInstanceState carry the drawn fraction, the target and the
 * duration through a Bundle, so a restored view first jumps to the drawn value and then animates
 * to the target again.
 */
package com.squareup.jail.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.jail.impl.R;

import io.reactivex.Observable;

import static android.animation.ValueAnimator.ofFloat;
import static android.graphics.Paint.ANTI_ALIAS_FLAG;
import static com.squareup.marin.R.color.marin_black;
import static com.squareup.marin.R.color.marin_ultra_light_gray;

/** Circular progress indicator which displays how much of an activity completed. */
public class DeterminateProgressView extends FrameLayout {

  /**
   * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; the two methods must use
   * the same keys for restore to find the saved values.
   */
  private static final String DRAWN_PROGRESS_KEY = "drawn_progress";
  private static final String TARGET_PROGRESS_KEY = "target_progress";
  private static final String ANIMATION_DURATION_KEY = "animation_duration";
  private static final String SUPER_STATE_KEY = "super_state";

  /**
   * Starts at 0 and replays the latest drawnProgress fraction (0 to 1, not 0 to 100) to each new
   * subscriber.
   */
  private final BehaviorRelay<Float> progressRelay = BehaviorRelay.createDefault(0f);

  /**
   * Arc bounds, recomputed in every onMeasure and read by onDraw.
   */
  private final RectF rectangle = new RectF();

  private final float thickness;
  private final Paint circlePaint;
  private final Paint progressPaint;

  /**
   * drawnProgress is the fraction currently painted; targetProgress is the fraction the running
   * animation is heading to.
   */
  private float drawnProgress;
  private float targetProgress;

  /**
   * Stays null until the first setProgress call; onSaveInstanceState and onRestoreInstanceState
   * check for null before reading its duration.
   */
  private ValueAnimator animator;

  @SuppressWarnings("deprecation") // Resources#getColor is deprecated.
  public DeterminateProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // A FrameLayout skips onDraw by default, so without this call the ring would never be painted.
    setWillNotDraw(false);

    Resources resources = getResources();
    thickness = resources.getDimension(R.dimen.determinate_progress_circle_thickness);

    circlePaint = new Paint(ANTI_ALIAS_FLAG);
    circlePaint.setColor(resources.getColor(marin_ultra_light_gray));
    circlePaint.setStyle(Style.STROKE);
    circlePaint.setStrokeWidth(thickness);

    progressPaint = new Paint(ANTI_ALIAS_FLAG);
    progressPaint.setColor(resources.getColor(marin_black));
    progressPaint.setStyle(Style.STROKE);
    progressPaint.setStrokeWidth(thickness);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Forces a square from the smaller side; for example, a measured 200 x 120 becomes 120 x 120.
    int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
    setMeasuredDimension(size, size);

    float halfThickness = thickness / 2;
    // A stroke is centered on its path, so the bounds are inset by half the stroke width to keep
    // the ring inside the view; with thickness 8 and size 120 the rectangle runs from 4 to 116.
    rectangle.set(halfThickness, halfThickness, size - halfThickness, size - halfThickness);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawArc(rectangle, 0, 360, false, circlePaint);
    // 270 degrees is the top of the circle, because 0 is at three o'clock and angles grow
    // clockwise; a drawnProgress of 0.25 sweeps 90 degrees, one quarter of the ring.
    canvas.drawArc(rectangle, 270, 360 * drawnProgress, false, progressPaint);
  }

  @Override public Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();

    Bundle state = new Bundle();
    state.putParcelable(SUPER_STATE_KEY, superState);
    state.putFloat(DRAWN_PROGRESS_KEY, drawnProgress);
    state.putFloat(TARGET_PROGRESS_KEY, targetProgress);
    // Saves 0 when no animation has been set up yet.
    state.putLong(ANIMATION_DURATION_KEY, animator == null ? 0 : animator.getDuration());

    return state;
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    Bundle bundle = (Bundle) state;
    super.onRestoreInstanceState(bundle.getParcelable(SUPER_STATE_KEY));

    // A non-zero target already set on this instance takes priority over the saved target; 0 is
    // read as "no target set".
    float targetProgress = this.targetProgress != 0f ? this.targetProgress : bundle.getFloat(TARGET_PROGRESS_KEY);
    long duration = animator == null ? bundle.getLong(ANIMATION_DURATION_KEY) : animator.getDuration();

    // First jumps to the saved drawn fraction with zero duration, then animates to the target. For
    // example, saved drawn 0.4 and target 0.8 with duration 500 become setProgress(40, 0, 0) and
    // then setProgress(80, 500, 500).
    setProgress((int) (bundle.getFloat(DRAWN_PROGRESS_KEY) * 100), 0, 0);
    // The same duration is passed for both the intermediate and the final case, so it applies
    // whether or not the target is 100%.
    setProgress((int) (targetProgress * 100), duration, duration);
  }

  /**
   * Sets the progress percentage to the animated value.
   *
   * @param percentageProgress An integer value ranging from 0 to 100
   * @param intermediateAnimDuration the duration of the intermediate animation (before 100% progress)
   * @param finalAnimDuration the duration of the final animation (when 100% progress is reached)
   */
  public void setProgress(int percentageProgress, long intermediateAnimDuration, long finalAnimDuration) {
    // For example, 75 becomes 0.75. The input is not clamped, so a value above 100 gives a
    // fraction above 1 and a sweep past a full turn.
    targetProgress = (float) percentageProgress / 100f; // Convert from 0 to 100 (%) to 0 to 1 (Float)

    // Cancels any running animation so that two animators cannot both write drawnProgress.
    // Cancelling leaves drawnProgress where it stopped, so the new animation starts from there.
    if (animator != null) {
      animator.cancel();
      animator = null;
    }

    animator = ofFloat(drawnProgress, targetProgress);
    // Only a target of 1 or more, that is a percentage of 100 or more, uses finalAnimDuration;
    // every lower target uses intermediateAnimDuration.
    animator.setDuration(
        targetProgress < 1.0f ? intermediateAnimDuration : finalAnimDuration);
    // Runs once per animation frame: it stores the value, emits it to subscribers and schedules
    // onDraw.
    animator.addUpdateListener(animation -> {
      drawnProgress = (float) animation.getAnimatedValue();
      progressRelay.accept(drawnProgress);
      invalidate();
    });

    animator.start();
  }

  public Observable<Float> observeProgressPercentage() {
    return progressRelay;
  }

  /**
   * Cancels without setting animator to null; the next setProgress cancels it again and replaces
   * it. The ring is cleared at once, without animation, and subscribers receive 0.
   */
  public void resetProgress() {
    if (animator != null) {
      animator.cancel();
    }
    drawnProgress = 0.0f;
    targetProgress = 0.0f;
    progressRelay.accept(drawnProgress);
    invalidate();
  }
}
