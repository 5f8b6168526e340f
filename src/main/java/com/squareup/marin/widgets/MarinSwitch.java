/*
 * A CompoundButton drawn as a horizontal track with a circular ball that slides between off (left)
 * and on (right), either dragged by touch or animated when the checked state changes. The pixel
 * offset ballPosition, which runs from 0 to getThumbScrollRange(), drives all drawing: the track
 * and ball stroke colors blend with the position, and an inner fill circle grows with it. Touch
 * handling moves from idle to down, when the press lands on the ball, and then to dragging.
 * Releasing a drag commits the state from the fling velocity or from the side the ball is on.
 * onMeasure recomputes the ball position from the checked state, or from the animated fraction
 * while an animation runs.
 */
package com.squareup.marin.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;

import com.squareup.util.Colors;
import com.squareup.widgets.R;
import com.squareup.widgets.list.AnimatableSwitch;

public class MarinSwitch extends CompoundButton implements AnimatableSwitch {
  /**
   * Touch states: IDLE ignores moves, DOWN waits for the touch slop to be exceeded, and DRAGGING
   * moves the ball.
   */
  private static final int TOUCH_MODE_IDLE = 0;
  private static final int TOUCH_MODE_DOWN = 1;
  private static final int TOUCH_MODE_DRAGGING = 2;
  private static final int[] CHECKED_STATE_SET = { R.attr.state_checked };
  /**
   * The content bounds, recomputed on every measure; drawing is clipped to them.
   */
  private int switchLeft;
  private int switchTop;
  private int switchRight;
  private int switchBottom;
  private int switchWidth;
  /**
   * The inset on each side that leaves room for the focus halo. It is not final because
   * removePadding sets it to 0.
   */
  private int focusOffset;
  /**
   * The ball offset in pixels from its leftmost position, clamped to 0..getThumbScrollRange()
   * while dragging.
   */
  private float ballPosition;
  /**
   * The animated fraction of the range while an animation runs, otherwise NaN. It lets onMeasure
   * rescale the ball if the size changes mid-animation.
   */
  private float ballPositionAnimated = Float.NaN;
  /**
   * Recomputed by setBallForPosition on every draw.
   */
  private float ballDynamicFillRadius;
  private int currentTouchState;
  /**
   * Fed every touch event; it is cleared on up or cancel when no drag took place.
   */
  private VelocityTracker mVelocityTracker = VelocityTracker.obtain();
  private int mMinFlingVelocity;

  /**
   * The last x position applied to the ball, so each move adds only the distance moved since the
   * previous one.
   */
  private float mTouchX;
  private float mTouchY;
  private int mTouchSlop;

  private ValueAnimator animator;

  private int offTrackColor;
  private int onTrackColor;
  private int offBallColor;
  private int onBallColor;
  private int offBallStrokeColor;
  private int onBallStrokeColor;
  private int focusedBallColor;
  private int focusedBallStrokeColor;

  private final int focusRadius;
  private final int strokeWidth;
  private final int ballInnerRadius;
  private final int ballInnerRadiusWithStroke;
  private final int ballDimen;

  private Paint trackPaint;
  private Paint ballFillPaint;
  private Paint ballBackgroundPaint;
  private Paint ballStrokePaint;
  private Paint focusedBallBackgroundPaint;
  private Paint focusedBallStrokePaint;

  public MarinSwitch(Context context, AttributeSet attrs) {
    super(context, attrs);
    final Resources resources = getResources();

    setMinimumHeight(resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_min_height));

    int width =
        resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_lollipop_switch_width);
    // Equal minimum and maximum widths give the switch a fixed width.
    setMinWidth(width);
    setMaxWidth(width);

    setClickable(true);
    setFocusable(true);

    strokeWidth =
        resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_lollipop_switch_stroke);
    focusRadius =
        resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_lollipop_focus_radius);
    focusOffset =
        resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_lollipop_focus_offset);
    ballInnerRadius = resources.getDimensionPixelSize(
        com.squareup.marin.R.dimen.marin_lollipop_ball_radius_inner);
    ballInnerRadiusWithStroke = resources.getDimensionPixelSize(
        com.squareup.marin.R.dimen.marin_lollipop_ball_radius_inner_with_stroke);
    ballDimen =
        resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_lollipop_ball_size);

    // With no background and no padding, the switch bounds computed in onMeasure cover the whole
    // view.
    setBackgroundDrawable(null);
    setPadding(0, 0, 0, 0);

    offTrackColor = resources.getColor(com.squareup.marin.R.color.marin_medium_gray);
    onTrackColor = resources.getColor(com.squareup.marin.R.color.marin_blue);
    offBallColor = resources.getColor(com.squareup.marin.R.color.marin_white);
    onBallColor = resources.getColor(com.squareup.marin.R.color.marin_blue);
    offBallStrokeColor = resources.getColor(com.squareup.marin.R.color.marin_medium_gray);
    onBallStrokeColor = resources.getColor(com.squareup.marin.R.color.marin_blue);
    focusedBallColor = resources.getColor(com.squareup.marin.R.color.marin_ultra_light_gray);
    focusedBallStrokeColor =
        resources.getColor(com.squareup.marin.R.color.marin_ultra_light_gray_pressed);

    ViewConfiguration vc = ViewConfiguration.get(context);
    mTouchSlop = vc.getScaledTouchSlop();
    mMinFlingVelocity = vc.getScaledMinimumFlingVelocity();

    trackPaint = new Paint();
    trackPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    trackPaint.setStrokeCap(Paint.Cap.ROUND);
    // Initial colors follow the checked state; setTrackForPosition and setBallForPosition replace
    // them on each draw.
    trackPaint.setColor(isChecked() ? onTrackColor : offTrackColor);
    trackPaint.setStrokeWidth(strokeWidth);
    trackPaint.setStyle(Paint.Style.STROKE);

    ballFillPaint = new Paint();
    ballFillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    ballFillPaint.setColor(onBallColor);
    ballFillPaint.setStyle(Paint.Style.FILL);

    ballBackgroundPaint = new Paint();
    ballBackgroundPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    ballBackgroundPaint.setColor(offBallColor);
    ballBackgroundPaint.setStyle(Paint.Style.FILL);

    ballStrokePaint = new Paint();
    ballStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    ballStrokePaint.setStrokeWidth(strokeWidth);
    ballStrokePaint.setColor(isChecked() ? onBallStrokeColor : offBallStrokeColor);
    ballStrokePaint.setStyle(Paint.Style.STROKE);

    focusedBallBackgroundPaint = new Paint();
    focusedBallBackgroundPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    focusedBallBackgroundPaint.setColor(focusedBallColor);
    focusedBallBackgroundPaint.setStyle(Paint.Style.FILL);

    focusedBallStrokePaint = new Paint();
    focusedBallStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    focusedBallStrokePaint.setStrokeWidth(strokeWidth);
    focusedBallStrokePaint.setColor(focusedBallStrokeColor);
    focusedBallStrokePaint.setStyle(Paint.Style.STROKE);
  }

  public MarinSwitch(Context context) {
    this(context, null);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    switchLeft = getPaddingLeft();
    switchTop = getPaddingTop();
    switchRight = getMeasuredWidth() - getPaddingRight();
    switchBottom = getMeasuredHeight() - getPaddingBottom();
    switchWidth = switchRight - switchLeft;

    // Outside an animation the ball rests at an end chosen by the checked state; during one the
    // stored fraction is scaled to the new range.
    if (Float.isNaN(ballPositionAnimated)) {
      ballPosition = isChecked() ? getThumbScrollRange() : 0;
    } else {
      ballPosition = ballPositionAnimated * getThumbScrollRange();
    }
  }

  /**
   * Tests whether a point falls on the ball, enlarged by focusOffset and the touch slop on each
   * side. ballLeft is actually the ball's center x. For example, switchLeft 0, focusOffset 4,
   * ballPosition 0 and ballDimen 20 give a center of 14, so the hit area runs from 0 minus the
   * slop to 28 plus the slop.
   */
  private boolean hitThumb(float x, float y) {
    int midpointY = (switchBottom - switchTop) / 2;
    int ballLeft = (int) (switchLeft + focusOffset + ballPosition + ballDimen / 2);

    int thumbTop = midpointY - ballDimen / 2;
    int touchSlop = mTouchSlop;
    int thumbBottom = midpointY + ballDimen / 2 + focusOffset + touchSlop;
    int thumbLeft = ballLeft - focusOffset - ballDimen / 2 - touchSlop;
    int thumbRight = ballLeft + ballDimen / 2 + focusOffset + touchSlop;

    return (x > thumbLeft && x < thumbRight && y > thumbTop - focusOffset - touchSlop
        && y < thumbBottom);
  }

  @Override public boolean onTouchEvent(MotionEvent ev) {
    int action = ev.getAction();

    mVelocityTracker.addMovement(ev);

    switch (action & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN: {
        // These locals shadow the fields; the fields are updated only when the press hits the
        // ball, so presses elsewhere leave the state idle.
        float mTouchX = ev.getX();
        float mTouchY = ev.getY();
        if (isEnabled() && hitThumb(mTouchX, mTouchY)) {
          currentTouchState = TOUCH_MODE_DOWN;
          this.mTouchX = mTouchX;
          this.mTouchY = mTouchY;
        }
        break;
      }
      case MotionEvent.ACTION_MOVE: {
        switch (currentTouchState) {
          case TOUCH_MODE_IDLE:
            break;
          case TOUCH_MODE_DOWN: {
            float x2 = ev.getX();
            float y = ev.getY();
            // A drag begins once the movement passes the slop on either axis. The parent is then
            // asked not to intercept, so a scrolling container cannot take the gesture, and the
            // event is consumed.
            if (Math.abs(x2 - mTouchX) > mTouchSlop || Math.abs(y - mTouchY) > mTouchSlop) {
              currentTouchState = TOUCH_MODE_DRAGGING;
              getParent().requestDisallowInterceptTouchEvent(true);
              mTouchX = x2;
              mTouchY = y;
              return true;
            }
            break;
          }
          case TOUCH_MODE_DRAGGING: {
            float x2 = ev.getX();
            float dx = x2 - mTouchX;
            // Clamps the new position to the track so the ball cannot leave either end.
            float newPos = Math.max(0, Math.min(ballPosition + dx, getThumbScrollRange()));
            if (newPos != ballPosition) {
              ballPosition = newPos;
              mTouchX = x2;
              invalidate();
            }
            // Moves during a drag are always consumed, even when the clamp leaves the ball in
            // place.
            return true;
          }
        }
        break;
      }

      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL: {
        // A finished drag is handled by stopDrag and never reaches the superclass, so it cannot
        // also toggle the switch as a click.
        if (currentTouchState == TOUCH_MODE_DRAGGING) {
          stopDrag(ev);
          return true;
        }
        currentTouchState = TOUCH_MODE_IDLE;
        mVelocityTracker.clear();
        break;
      }
    }
    // Everything else, including a plain tap, goes to CompoundButton, which toggles on click.
    return super.onTouchEvent(ev);
  }

  /**
   * Sends the superclass a cancelled copy of the event so it drops its pressed state without
   * performing a click; the copy is recycled afterwards.
   */
  private void cancelSuperTouch(MotionEvent ev) {
    MotionEvent cancel = MotionEvent.obtain(ev);
    cancel.setAction(MotionEvent.ACTION_CANCEL);
    super.onTouchEvent(cancel);
    cancel.recycle();
  }

  private void stopDrag(MotionEvent ev) {
    currentTouchState = TOUCH_MODE_IDLE;
    // Commit the change if the event is up and not canceled and the switch
    // has not been disabled during the drag.
    boolean commitChange = ev.getAction() == MotionEvent.ACTION_UP && isEnabled();
    cancelSuperTouch(ev);
    if (commitChange) {
      boolean newState;
      // Units of 1000 give the velocity in pixels per second.
      mVelocityTracker.computeCurrentVelocity(1000);
      float xvel = mVelocityTracker.getXVelocity();
      // A fast fling decides by direction, with rightward meaning checked; otherwise the side of
      // the midpoint the ball is on decides.
      if (Math.abs(xvel) > mMinFlingVelocity) {
        newState = xvel > 0;
      } else {
        newState = getTargetCheckedState();
      }
      setChecked(newState);
    } else {
      // A cancelled drag re-applies the current state, which animates the ball back to the end it
      // came from.
      setChecked(isChecked());
    }
  }

  /**
   * Updates the checked state, optionally with an animation.
   * <p>
   * If {@code newCheckedState} does not match the value returned by
   * {@link #isChecked()}, does nothing. If either the old or the new checked position is
   * negative, the position is set without animating.
   *
   * @param newCheckedState The value to set as the checked state.
   * @param animate         If {@code true}, animates between old and new states.
   */
  private void updateCheckedState(final boolean newCheckedState, boolean animate) {
    // setChecked calls super.setChecked first, so this guard passes for normal calls.
    if (isChecked() != newCheckedState) {
      // No longer checked, do not animate.
      return;
    }

    if (animator != null) {
      animator.cancel();
    }
    // Cleared so that a measure pass during the gap uses the new checked state instead of a stale
    // fraction.
    ballPositionAnimated = Float.NaN;
    float oldPos = ballPosition;
    final float range = getThumbScrollRange();
    float newPos = newCheckedState ? range : 0;
    ballPosition = newPos;
    invalidate();

    if (oldPos == newPos || oldPos < 0 || newPos < 0 || range == 0) {
      // No animation. Either there is no change in the state, or we're in a state that
      // would lead to undefined animation behavior.
      return;
    }

    if (!animate) {
      return;
    }

    // Animates a fraction of the range instead of pixels. For example, range 40 moving from 0 to
    // 40 animates 0 to 1. On the final frame the fraction is reset to NaN so onMeasure goes back
    // to the checked state, and each frame multiplies by the current range, so a resize
    // mid-animation still lands at the right end.
    animator = ValueAnimator.ofFloat(oldPos / range, newPos / range);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (Float) animation.getAnimatedValue();
        ballPositionAnimated = animation.getAnimatedFraction() < 1f ? progress : Float.NaN;
        ballPosition = progress * getThumbScrollRange();
        invalidate();
      }
    });
    animator.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
    animator.start();
  }

  /**
   * Integer division halves the range, so with range 41 the midpoint is 20 and positions of 20 or
   * more count as checked.
   */
  private boolean getTargetCheckedState() {
    return ballPosition >= getThumbScrollRange() / 2;
  }

  /**
   * The superclass is updated first so that isChecked() already reports the new value inside
   * updateCheckedState.
   */
  @Override public void setChecked(boolean checked) {
    super.setChecked(checked);
    updateCheckedState(checked, true);
  }

  @Override public void setCheckedNoAnimation(boolean checked) {
    super.setChecked(checked);
    updateCheckedState(checked, false);
  }

  /**
   * The focus halo is painted first, then the track, then the ball, so the ball sits on top. save
   * and restore keep the clip from affecting anything drawn later.
   */
  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    canvas.save();

    // Clip drawing to the switch bounds.
    canvas.clipRect(switchLeft, switchTop, switchRight, switchBottom);

    // The midpoint is half the switch height, measured from 0 rather than from switchTop.
    int midpointY = (switchBottom - switchTop) / 2;

    int ballLeft = (int) (switchLeft + focusOffset + ballPosition + ballDimen / 2);
    if (currentTouchState == TOUCH_MODE_DOWN || currentTouchState == TOUCH_MODE_DRAGGING) {
      drawBallFocus(canvas, midpointY, ballLeft);
    }
    drawTrack(canvas, midpointY);
    drawBall(canvas, midpointY, ballLeft);

    canvas.restore();
  }

  /**
   * The line is inset by focusOffset plus the stroke width at each end, and the round caps extend
   * it by half the stroke width.
   */
  protected void drawTrack(Canvas canvas, int midpointY) {
    setTrackForPosition();
    canvas.drawLine(switchLeft + focusOffset + strokeWidth, midpointY,
        switchRight - strokeWidth - focusOffset, midpointY, trackPaint);
  }

  protected void drawBallFocus(Canvas canvas, int midpointY, int ballLeft) {
    int radius = focusRadius;
    canvas.drawCircle(ballLeft, midpointY, radius, focusedBallBackgroundPaint);
    canvas.drawCircle(ballLeft, midpointY, radius, focusedBallStrokePaint);
  }

  /**
   * Draws three circles: a background disc at the inner radius, a fill disc whose radius grows
   * with position, and a stroke ring on top.
   */
  protected void drawBall(Canvas canvas, int midpointY, int ballLeft) {
    setBallForPosition();
    canvas.drawCircle(ballLeft, midpointY, ballInnerRadius, ballBackgroundPaint);
    canvas.drawCircle(ballLeft, midpointY, ballDynamicFillRadius, ballFillPaint);
    canvas.drawCircle(ballLeft, midpointY, ballInnerRadiusWithStroke, ballStrokePaint);
  }

  /**
   * For example, range 40 and position 20 give 0.5, so the stroke color is blended halfway and the
   * fill radius is half the inner radius. Below 0.15 the stroke takes the off track color and
   * above 0.85 the on track color, so both ends snap to solid colors.
   */
  private void setBallForPosition() {
    float percentage = ballPosition / (float) getThumbScrollRange();

    if (percentage < 0.15f) {
      ballStrokePaint.setColor(offTrackColor);
    } else if (percentage > 0.85f) {
      ballStrokePaint.setColor(onTrackColor);
    } else {
      ballStrokePaint.setColor(
          Colors.evaluateColor(percentage, offBallStrokeColor, onBallStrokeColor));
    }

    ballDynamicFillRadius = percentage * ballInnerRadius;
  }

  /**
   * Uses the same 0.15 and 0.85 thresholds as the ball stroke, blending between the off and on
   * track colors in between.
   */
  private void setTrackForPosition() {
    float percentage = ballPosition / (float) getThumbScrollRange();

    if (percentage < 0.15f) {
      trackPaint.setColor(offTrackColor);
    } else if (percentage > 0.85f) {
      trackPaint.setColor(onTrackColor);
    } else {
      trackPaint.setColor(Colors.evaluateColor(percentage, offTrackColor, onTrackColor));
    }
  }

  /**
   * The distance the ball center can travel: the width minus one ball and both focus insets. For
   * example, width 60, ball 20 and inset 4 give 32.
   */
  private int getThumbScrollRange() {
    return switchWidth - ballDimen - focusOffset - focusOffset;
  }

  /**
   * One extra slot is reserved so the checked state can be merged into the drawable state.
   */
  @Override protected int[] onCreateDrawableState(int extraSpace) {
    final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
    if (isChecked()) {
      mergeDrawableStates(drawableState, CHECKED_STATE_SET);
    }
    return drawableState;
  }

  @Override protected void drawableStateChanged() {
    super.drawableStateChanged();
    invalidate();
  }

  /**
   * The width is shrunk by both focus insets before the offset is zeroed. For example, 60 with
   * inset 4 becomes 52, and calling this again changes nothing because the offset is already 0.
   */
  public void removePadding() {
    int minWidth = getMinWidth() - (focusOffset * 2);
    focusOffset = 0;
    setMinWidth(minWidth);
    setMaxWidth(minWidth);
    requestLayout();
  }
}
