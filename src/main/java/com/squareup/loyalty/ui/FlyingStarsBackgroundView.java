package com.squareup.loyalty.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.squareup.loyalty.R;
import com.squareup.util.Preconditions;
import com.squareup.util.Views;

import java.util.ArrayList;
import java.util.List;

/**
 * This background view creates multiple star objects that start at random locations. The stars
 * rotate around their center and move automatically with random directions and velocities. A star
 * will bounce off a border and then continue in the reflected direction until it reaches another
 * border. Every star will bounce independently.
 *
 * Each star starts out with random rotation, movement angle, speed and location. It rotates
 * clock-wise by 24 to 30 degrees per animation cycle and moves 8 to 16 dp per animation cycle.
 */
public class FlyingStarsBackgroundView extends FrameLayout {

  private final int numberOfStars;
  private final List<Star> stars = new ArrayList<>();

  private Boolean startedAnimation = false;
  private final boolean darkMode;
  private final ValueAnimator animator;
  private final float screenDensity;

  /** The animation goes from 0.0 to 1.0 in this many milliseconds. */
  private static final long ANIMATION_DURATION_MS = 1_000;

  public FlyingStarsBackgroundView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Defaults when the attributes are absent: 8 stars, dark layout.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlyingStarsBackgroundView);
    numberOfStars = a.getInteger(R.styleable.FlyingStarsBackgroundView_numberOfStars, 8);
    darkMode = a.getBoolean(R.styleable.FlyingStarsBackgroundView_darkMode, true);
    a.recycle();

    if (darkMode) {
      inflate(context, R.layout.flying_stars_background_view_dark, this);
    } else {
      inflate(context, R.layout.flying_stars_background_view_light, this);
    }

    screenDensity = context.getResources().getDisplayMetrics().density;

    animator = ValueAnimator.ofFloat(0.0f, 1.0f);
  }

  /**
   * Starts the background's animation, once. Later calls do nothing.
   */
  public void ensureAnimationStarted() {
    if (startedAnimation) {
      return;
    }
    startedAnimation = true;

    animator.setDuration(ANIMATION_DURATION_MS);
    animator.setInterpolator(new LinearInterpolator());
    // Under instrumentation the animator is not repeated, so the stars move for a single
    // one-second cycle and then stop.
    if (!Views.noAnimationsForInstrumentation()) {
      animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    // Both layouts must contain a FrameLayout with id background_stars, or this cast or the later
    // addView fails.
    FrameLayout starLayout = (FrameLayout) Views.findById(this, R.id.background_stars);
    for (int i = 0; i < numberOfStars; ++i) {
      Star newStar = new Star(getContext());
      starLayout.addView(newStar.view);
      stars.add(newStar);
    }

    // Stars are placed only after this view has a measured size, because their random positions
    // depend on width, height and the star's own width.
    Views.waitForMeasure(this, (view, width, height) -> startAnimation(width, height));
  }

  public boolean isAnimating() {
    return startedAnimation;
  }

  /**
   * Saving state is unsupported, so the view must be declared with saveEnabled set to false.
   */
  @Override protected Parcelable onSaveInstanceState() {
    throw new UnsupportedOperationException("Not implemented. Set saveEnabled to false.");
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Ending the animator stops further updates, but startedAnimation stays true, so a later
    // ensureAnimationStarted does nothing.
    animator.end();
  }

  private void startAnimation(int width, int height) {
    for (Star s : stars) {
      s.initialize(width, height);
    }

    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      private float oldValue;

      @Override public void onAnimationUpdate(ValueAnimator animation) {
        float newValue = (Float) animation.getAnimatedValue();

        // If the newValue is greater than the oldValue, then timeDelta is the difference.
        // If the newValue is less than the oldValue, we wrapped around from the end, and
        // timeDelta is the end + the remaining start.
        float timeDelta = newValue - oldValue;
        // A negative delta means the animator wrapped from 1.0 back to 0.0. For example, old 0.95
        // and new 0.05 give -0.9 + 1 = 0.1.
        if (timeDelta < 0) {
          timeDelta += 1.0f;
        } else if (timeDelta == 0) {
          // A zero delta, including the first frame at 0.0 while oldValue is still 0, leaves the
          // stars unchanged.
          return;
        }
        oldValue = newValue;

        updateStars(timeDelta);
      }
    });

    // The update listener is added only here, so a second start would attach a second listener and
    // double every step.
    Preconditions.checkState(!animator.isStarted());
    animator.start();
  }

  private void updateStars(float timeDelta) {
    int width = getWidth();
    int height = getHeight();

    // The list holds exactly numberOfStars entries once ensureAnimationStarted has run.
    for (int i = 0; i < numberOfStars; ++i) {
      stars.get(i).update(timeDelta, width, height);
    }
  }

  private static float random(float min, float max) {
    return min + (float) Math.random() * (max - min);
  }

  private class Star {
    private static final float MIN_TRAVEL_SPEED = 8f;
    private static final float MAX_TRAVEL_SPEED = 16f;
    private static final float MIN_ROTATION_SPEED = 24f;
    private static final float MAX_ROTATION_SPEED = 30f;
    private static final float PI = (float) Math.PI;

    private final View view;
    private float starSize;
    private float travelSpeed;
    private float travelAngle;
    private float rotationSpeed;

    Star(Context context) {
      this.view = View.inflate(context, R.layout.background_star, null);
      view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    void initialize(int width, int height) {
      view.setRotation(random(0, 360));
      rotationSpeed = random(MIN_ROTATION_SPEED, MAX_ROTATION_SPEED);
      // Speed is in pixels per one-second cycle. For example, density 2 gives 16 to 32 px per
      // cycle.
      travelSpeed = random(MIN_TRAVEL_SPEED, MAX_TRAVEL_SPEED) * screenDensity;
      travelAngle = random(-PI, PI);

      // This relies on the star view already being measured. The x and y ranges below keep the
      // whole star inside the parent.
      starSize = view.getWidth();
      view.setX(random(0, width - starSize));
      view.setY(random(0, height - starSize));
    }

    void update(float timeDelta, int width, int height) {
      /* The star moves along its travel direction. Past a border, the travel angle is reflected
       * away from that border; within one star size of a border, the angle is steered away
       * from it.
       */

      // Update rotation.
      view.setRotation(view.getRotation() + rotationSpeed * timeDelta);

      // Travel direction as a unit vector.
      float dx = (float) Math.cos(travelAngle);
      float dy = (float) Math.sin(travelAngle);
      float newX = view.getX() + travelSpeed * dx * timeDelta;
      float newY = view.getY() + travelSpeed * dy * timeDelta;
      view.setX(newX);
      view.setY(newY);

      if (newX < 0) {
        // Past the left edge, dx is forced positive, so the star heads right.
        travelAngle = (float) Math.atan2(dy, Math.abs(dx));
      } else if (newX < starSize) {
        // Near the left edge, adding timeDelta to dx turns the angle gradually rightward instead
        // of reflecting it.
        travelAngle = (float) Math.atan2(dy, dx + timeDelta);
      } else if (newX > width - starSize) {
        travelAngle = (float) Math.atan2(dy, -Math.abs(dx));
      } else if (newX > width - 2 * starSize) {
        travelAngle = (float) Math.atan2(dy, dx - timeDelta);
      }

      // The vertical check runs after the horizontal one and reuses the original dx and dy. At a
      // corner, this result replaces the horizontal one.
      if (newY < 0) {
        travelAngle = (float) Math.atan2(Math.abs(dy), dx);
      } else if (newY < starSize) {
        travelAngle = (float) Math.atan2(dy + timeDelta, dx);
      } else if (newY > height - starSize) {
        travelAngle = (float) Math.atan2(-Math.abs(dy), dx);
      } else if (newY > height - 2 * starSize) {
        travelAngle = (float) Math.atan2(dy - timeDelta, dx);
      }
    }
  }
}
