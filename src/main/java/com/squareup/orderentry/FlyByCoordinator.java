/*
 * Animates a copy of an image flying from a source point to a destination TextView inside a
 * FrameLayout container, with a shadow view following it, and can pulse the destination and swap
 * its text to a new count. The public entry methods read screen positions and
 * buildOffsetsFromPositions turns them into a start margin and a displacement. createFlyByView
 * then adds the shadow and fly-by views, and buildFlyByAnimator runs an AnimatorSet whose start
 * schedules the pulse and whose end posts removal of both views. Added views and posted runnables
 * are tracked in lists, so destroyFlyByViews can cancel pending work and remove whatever is still
 * on screen.
 */
package com.squareup.orderentry;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.register.widgets.ItemPlaceholderDrawable;
import com.squareup.ui.EmptyAnimationListener;
import com.squareup.ui.Interpolators;
import com.squareup.util.Views;

import java.util.LinkedList;
import java.util.List;

import static android.animation.PropertyValuesHolder.ofFloat;
import static android.animation.PropertyValuesHolder.ofKeyframe;

/**
 * Animates views that "fly-by" from a source position to a destination view.
 */
public class FlyByCoordinator {
  /**
   * Milliseconds of flight per dp travelled; the product is clamped between MIN_FLYBY_TIME_MS and
   * MAX_FLYBY_TIME_MS.
   */
  private static final float SPEED_PER_DP = 1.5f;
  private static final int MIN_FLYBY_TIME_MS = 250;
  private static final int MAX_FLYBY_TIME_MS = 400;
  /**
   * Length of the destination's shrink phase in buildPulseAnimation; GROW_DURATION_MS is the phase
   * that follows it.
   */
  private static final long PULSE_DURATION_MS = 175;
  private static final long GROW_DURATION_MS = 350;

  private final FrameLayout container;
  /**
   * Shadow and fly-by views now in the container; entries leave when their removal runnable runs
   * or when destroyFlyByViews clears the list.
   */
  private final List<View> viewsInFlight;
  /**
   * Posted removal runnables that have not run yet, kept so destroyFlyByViews can cancel them with
   * removeCallbacks.
   */
  private final List<Runnable> removeRunnables;
  /**
   * Posted pulse runnables that have not run yet, cancelled the same way by destroyFlyByViews.
   */
  private final List<Runnable> pulseRunnables;
  private final Rect displayFrame;
  private final DisplayMetrics metrics;

  FlyByCoordinator(FrameLayout container) {
    this.container = container;
    viewsInFlight = new LinkedList<>();
    pulseRunnables = new LinkedList<>();
    removeRunnables = new LinkedList<>();
    displayFrame = new Rect();
    // The visible display frame is read once here, so later changes to the window's visible area
    // are not picked up.
    container.getWindowVisibleDisplayFrame(displayFrame);
    // The density from these metrics converts the pixel flight distance into dp for the duration.
    metrics = container.getResources().getDisplayMetrics();
  }

  /**
   * Centers a fly-by square over the source and over the destination, then returns the start
   * position relative to the container, used as layout margins, and the displacement between the
   * two squares, used as translation. Example with the container and display frame at the origin:
   * a 40 px fly-by over an 80x80 source at (100,200) has its center at (140,240), so it starts at
   * (120,220); a 60x60 destination at (400,600) has its center at (430,630), giving a target of
   * (410,610) and a displacement of (290,390).
   */
  private Offsets buildOffsetsFromPositions(
      Point flyByViewDimen,
      Point sourceViewDimen,
      View destinationView,
      int[] containerPositionOnScreen,
      int[] sourceViewPositionOnScreen,
      int[] destinationViewPositionOnScreen) {

    int containerX = containerPositionOnScreen[0] - displayFrame.left;
    int containerY = containerPositionOnScreen[1] - displayFrame.top;

    int sourceX = sourceViewPositionOnScreen[0] - displayFrame.left;
    int sourceY = sourceViewPositionOnScreen[1] - displayFrame.top;
    // Integer halving rounds odd sizes down, so a center can sit one pixel up or left of true.
    int sourceViewCenterX = sourceX + (sourceViewDimen.x / 2);
    int sourceViewCenterY = sourceY + (sourceViewDimen.y / 2);
    sourceX = sourceViewCenterX - (flyByViewDimen.x / 2);
    sourceY = sourceViewCenterY - (flyByViewDimen.y / 2);

    int destinationX = destinationViewPositionOnScreen[0] - displayFrame.left;
    int destinationY = destinationViewPositionOnScreen[1] - displayFrame.top;
    int destViewCenterX = destinationX + (destinationView.getWidth() / 2);
    int destViewCenterY = destinationY + (destinationView.getHeight() / 2);
    destinationX = destViewCenterX - (flyByViewDimen.x / 2);
    destinationY = destViewCenterY - (flyByViewDimen.y / 2);

    return new Offsets(
        new Point(sourceX - containerX, sourceY - containerY),
        new Point(destinationX - sourceX, destinationY - sourceY));
  }

  /**
   * Variant for a source given only as a screen position: the source is treated as a
   * dimen-by-dimen square whose top-left corner is that position, and the flight always rotates
   * and pulses.
   */
  void addFlyByViewAfterPanel(
      int dimen,
      int[] sourceViewPositionOnScreen,
      Drawable flyByViewDrawable,
      final int newItemCount,
      final TextView destinationView,
      final FlyByListener listener) {

    // With no destination there is nothing to animate, so the listener is started at once and no
    // view is added.
    if (destinationView == null) {
      listener.onStart();
      return;
    }

    int[] containerPositionOnScreen = new int[2];
    int[] destinationViewPositionOnScreen = new int[2];

    container.getLocationOnScreen(containerPositionOnScreen);
    destinationView.getLocationOnScreen(destinationViewPositionOnScreen);

    Offsets offsets = buildOffsetsFromPositions(new Point(dimen, dimen), new Point(dimen, dimen),
        destinationView, containerPositionOnScreen, sourceViewPositionOnScreen,
        destinationViewPositionOnScreen);

    createFlyByView(dimen, destinationView, flyByViewDrawable, true, true, newItemCount, offsets,
        listener);
  }

  /**
   * Uses the discount placeholder drawable built from the container's context and otherwise
   * behaves like addFlyByView.
   */
  void addFlyByDiscount(
      int dimen,
      View sourceView,
      final TextView destinationView,
      final boolean rotate,
      final boolean pulse,
      final int newItemCount,
      FlyByListener listener) {

    Drawable flyByViewDrawable = ItemPlaceholderDrawable.forDiscount(container.getContext());
    addFlyByView(dimen, sourceView, destinationView, flyByViewDrawable, rotate, pulse,
        newItemCount, listener);
  }

  /**
   * Measures the container, destination and source on screen and starts a flight from the source's
   * center to the destination's center; sourceView must be non-null even though destinationView
   * may be null.
   */
  void addFlyByView(
      int dimen,
      View sourceView,
      final TextView destinationView,
      Drawable flyByViewDrawable,
      final boolean rotate,
      final boolean pulse,
      final int newItemCount,
      FlyByListener listener) {

    if (destinationView == null) {
      listener.onStart();
      return;
    }

    int[] containerPositionOnScreen = new int[2];
    int[] destinationViewPositionOnScreen = new int[2];

    container.getLocationOnScreen(containerPositionOnScreen);
    destinationView.getLocationOnScreen(destinationViewPositionOnScreen);
    int[] sourceViewPositionOnScreen = new int[2];
    sourceView.getLocationOnScreen(sourceViewPositionOnScreen);

    // Unlike the panel variant, the source's real size is used, so a source larger than the fly-by
    // still launches from its center.
    Offsets offsets = buildOffsetsFromPositions(new Point(dimen, dimen),
        new Point(sourceView.getWidth(), sourceView.getHeight()),
        destinationView, containerPositionOnScreen, sourceViewPositionOnScreen,
        destinationViewPositionOnScreen);

    createFlyByView(dimen, destinationView, flyByViewDrawable, rotate, pulse, newItemCount, offsets,
        listener);
  }

  private void createFlyByView(
      int dimen,
      TextView destinationView,
      Drawable flyByViewDrawable,
      final boolean rotate,
      final boolean pulse,
      final int newItemCount,
      Offsets offsets,
      FlyByListener listener) {

    // Gravity 0 with left and top margins puts the top-left corner of both views at
    // offsets.source; the same params object is used for both.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dimen, dimen, 0);
    params.leftMargin = offsets.source.x;
    params.topMargin = offsets.source.y;

    ImageView flyByView = new ImageView(destinationView.getContext());
    // A hardware layer lets the scale, rotation and alpha animations work on a cached texture
    // instead of redrawing the drawable on each frame.
    flyByView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    flyByView.setImageDrawable(flyByViewDrawable);

    ImageView shadowView = new ImageView(destinationView.getContext());
    shadowView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    shadowView.setImageResource(R.drawable.flyby_shadow);

    // The views are tracked before the animation starts, so destroyFlyByViews can remove them even
    // mid-flight.
    viewsInFlight.add(shadowView);
    viewsInFlight.add(flyByView);

    // The shadow is added first, so the fly-by view draws above it in the FrameLayout.
    container.addView(shadowView, params);
    container.addView(flyByView, params);

    buildFlyByAnimator(destinationView, rotate, pulse, newItemCount, offsets, flyByView,
        shadowView, listener);
  }

  private void buildFlyByAnimator(final TextView destinationView,
      final boolean rotate, final boolean pulse, final int newItemCount, Offsets offsets,
      final ImageView flyByView, final ImageView shadowView, final FlyByListener listener) {
    // Worked duration: a displacement of (300,400) px at density 2 is 500 px, or 250 dp, times 1.5
    // gives 375 ms; a 100 dp trip would give 150 ms and is raised to 250 ms.
    AnimatorSet set = new AnimatorSet();
    // Duration scales with the travelled distance in dp, clamped to [MIN, MAX].
    final int calculatedDuration = (int) Math.min(Math.max(
        (Math.sqrt(Math.pow(offsets.displacement.x, 2) + Math.pow(offsets.displacement.y, 2))
            / metrics.density) * SPEED_PER_DP,
        MIN_FLYBY_TIME_MS), MAX_FLYBY_TIME_MS);

    // The fly-by view grows from 0.9 to full size, holds, then shrinks to 0.2 as it lands, while
    // its X moves on an ease-in-out curve.
    ObjectAnimator scale =
        ObjectAnimator.ofPropertyValuesHolder(flyByView,
            ofFloat("scaleX", 0.9f, 1f, 1f, 0.9f, 0.2f),
            ofFloat("scaleY", 0.9f, 1f, 1f, 0.9f, 0.2f),
            ofFloat("translationX", 0, offsets.displacement.x));
    scale.setDuration(calculatedDuration);
    scale.setInterpolator(Interpolators.QuadEaseInEaseOut);
    set.play(scale);

    // Y eases out while X eases in and out, so the two axes progress at different rates and the
    // path bends instead of running straight.
    ObjectAnimator translateY =
        ObjectAnimator.ofPropertyValuesHolder(flyByView,
            ofFloat("translationY", 0f, offsets.displacement.y));
    translateY.setDuration(calculatedDuration);
    translateY.setInterpolator(Interpolators.QuadEaseOut);
    set.play(translateY);

    // The shadow moves on both axes under one cubic curve, so it travels a straight line; it fades
    // in from 0.1 and out to 0 at the end.
    PropertyValuesHolder translationX =
        ofFloat("translationX", 0f, offsets.displacement.x);
    PropertyValuesHolder translationY =
        ofFloat("translationY", 0f, offsets.displacement.y);
    PropertyValuesHolder shadowAlpha = ofFloat("alpha", 0.1f, 1f, 1f, 0f);

    ObjectAnimator shadowTranslation;
    // When rotating, the shadow swings through the same -10, 4, 10 degree sweep as the fly-by
    // view, so the two stay aligned.
    if (rotate) {
      shadowTranslation =
          ObjectAnimator.ofPropertyValuesHolder(shadowView, translationX, translationY,
              shadowAlpha,
              ofFloat("rotation", -10f, 4f, 10f));
    } else {
      shadowTranslation =
          ObjectAnimator.ofPropertyValuesHolder(shadowView, translationX, translationY,
              shadowAlpha);
    }
    shadowTranslation.setDuration(calculatedDuration);
    shadowTranslation.setInterpolator(Interpolators.CubicEaseInEaseOut);
    set.play(shadowTranslation);

    if (rotate) {
      PropertyValuesHolder rotation = ofFloat("rotation", -10.0f, 4.0f, 10.0f);
      // These keyframes fade the fly-by view in from 0.2 to opaque by halfway, hold it until 97
      // percent, then drop it to 0 in the last 3 percent; without rotate its alpha is never
      // animated.
      PropertyValuesHolder alpha =
          ofKeyframe("alpha", Keyframe.ofFloat(0f, 0.2f), Keyframe.ofFloat(0.5f, 1f),
              Keyframe.ofFloat(0.97f, 1.0f), Keyframe.ofFloat(1f, 0.0f));

      ObjectAnimator rotationAnimator = ObjectAnimator.ofPropertyValuesHolder(flyByView, rotation,
          alpha);
      rotationAnimator.setInterpolator(Interpolators.CubicEaseInEaseOut);
      rotationAnimator.setDuration(calculatedDuration);
      set.play(rotationAnimator);
    }

    Views.endOnDetach(set, container);
    set.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }

      @Override
      public void onAnimationStart(Animator animation) {
        // The pulse is timed from the start, to fire 85 ms before the flight ends: a 375 ms flight
        // fires it at 290 ms, and the shortest 250 ms flight at 165 ms.
        if (pulse) {
          PulseViewRunnable runnable = new PulseViewRunnable(destinationView, newItemCount);
          pulseRunnables.add(runnable);
          container.postDelayed(runnable, calculatedDuration - 85);
        }
        // The listener fires when the flight begins, not when it lands.
        listener.onStart();
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // Removal is posted and tracked instead of done inline, so destroyFlyByViews can still
        // cancel it before it runs.
        RemoveFlyByViewAndShadow runnable = new RemoveFlyByViewAndShadow(flyByView, shadowView);
        removeRunnables.add(runnable);
        container.post(runnable);
      }
    });
    set.start();
  }

  /**
   * Cancels pending removals and pulses, then removes every tracked view and empties all three
   * lists; with nothing in flight it does nothing.
   */
  void destroyFlyByViews() {
    // Pending runnables are dropped first, so none of them runs against views this method is about
    // to remove.
    for (Runnable task : removeRunnables) {
      container.removeCallbacks(task);
    }
    for (Runnable task : pulseRunnables) {
      container.removeCallbacks(task);
    }
    for (View view : viewsInFlight) {
      view.clearAnimation();
      container.removeView(view);
    }
    removeRunnables.clear();
    pulseRunnables.clear();
    viewsInFlight.clear();
  }

  /**
   * Builds a two-phase animation for the destination: a 175 ms shrink of scale and alpha to 0.75
   * around the view's center, whose end starts a 350 ms grow from 0.45 scale to full size with
   * strong overshoot and sets the text to newItemCount at that moment, so the count changes while
   * the view is small.
   */
  private static AnimationSet buildPulseAnimation(final int newItemCount,
      final TextView destinationView) {
    AlphaAnimation pulseAlpha = new AlphaAnimation(1f, 0.75f);
    ScaleAnimation shrinkWidth = new ScaleAnimation(
        1f, 0.75f, 1f, 0.75f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    shrinkWidth.setInterpolator(new AccelerateInterpolator());

    // Passing false lets each child keep its own interpolator, so the scale accelerates while the
    // alpha keeps its default curve.
    AnimationSet pulse = new AnimationSet(false);
    pulse.addAnimation(pulseAlpha);
    pulse.addAnimation(shrinkWidth);
    pulse.setDuration(PULSE_DURATION_MS);

    AlphaAnimation growAlpha = new AlphaAnimation(0.75f, 1f);
    growAlpha.setInterpolator(new AccelerateInterpolator());

    ScaleAnimation growWidth = new ScaleAnimation(
        0.45f, 1f, 0.45f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    growWidth.setInterpolator(new OvershootInterpolator(33));
    final AnimationSet grow = new AnimationSet(false);
    grow.addAnimation(growAlpha);
    grow.addAnimation(growWidth);
    grow.setDuration(GROW_DURATION_MS);
    grow.setInterpolator(new OvershootInterpolator(33));

    pulse.setAnimationListener(new EmptyAnimationListener() {
      @Override public void onAnimationEnd(Animation animation) {
        destinationView.startAnimation(grow);
        destinationView.setText(String.valueOf(newItemCount));
      }
    });
    return pulse;
  }

  /**
   * Posted when a flight ends; it takes both views out of the container and the tracking list,
   * then drops itself from removeRunnables.
   */
  private class RemoveFlyByViewAndShadow implements Runnable {
    private final ImageView flyByView;
    private final ImageView shadowView;

    RemoveFlyByViewAndShadow(
        ImageView flyByView,
        ImageView shadowView) {
      this.flyByView = flyByView;
      this.shadowView = shadowView;
    }

    @Override
    public void run() {
      flyByView.clearAnimation();
      viewsInFlight.remove(flyByView);
      viewsInFlight.remove(shadowView);
      container.removeView(flyByView);
      container.removeView(shadowView);
      removeRunnables.remove(this);
    }
  }

  /**
   * Clears any animation still running on the destination, so back-to-back flights restart the
   * pulse instead of stacking, then drops itself from pulseRunnables.
   */
  private class PulseViewRunnable implements Runnable {
    private final TextView destinationView;
    private final int newItemCount;

    private PulseViewRunnable(TextView destinationView, int newItemCount) {
      this.destinationView = destinationView;
      this.newItemCount = newItemCount;
    }

    @Override
    public void run() {
      destinationView.clearAnimation();
      destinationView.startAnimation(buildPulseAnimation(newItemCount, destinationView));
      pulseRunnables.remove(this);
    }
  }

  /**
   * source is the fly-by view's top-left corner in container pixels, and displacement is the
   * translation from there to its landing spot.
   */
  private static class Offsets {
    final Point source;
    final Point displacement;

    private Offsets(Point source, Point displacement) {
      this.source = source;
      this.displacement = displacement;
    }
  }
}
