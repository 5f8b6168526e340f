/*
 * Builds Exchanger implementations that each add animators for one view to the AnimatorSet.Builder
 * that ExchangeSet passes in, so each animator plays together with the set's seed animator. Each
 * factory captures its direction flags in an anonymous Exchanger. The view animated is the
 * incomingView argument, which is the outgoing screen's own child when ExchangeSet walks that
 * screen, so one Exchanger type serves both entering and leaving views. Offsets come from the host
 * container's size or, for the tween, from where the two matching views sit inside it.
 */
package com.squareup.container.spot;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.squareup.container.spot.ExchangeSet.Exchanger;

/**
 * Factory methods for common {@link com.squareup.container.spot.ExchangeSet.Exchanger} cases.
 */
public class Exchangers {

  /**
   * Flags are (rightToLeft, toIncomingView); for a host 1080 px wide this runs translationX from
   * -1080 to 0.
   */
  public static Exchanger slideInFromLeft() {
    return translateX(false, true);
  }

  /**
   * Runs translationX from the host width to 0, e.g. 1080 to 0.
   */
  public static Exchanger slideInFromRight() {
    return translateX(true, true);
  }

  /**
   * Runs translationX from 0 to minus the host width, e.g. 0 to -1080.
   */
  public static Exchanger slideOutToLeft() {
    return translateX(true, false);
  }

  /**
   * Runs translationX from 0 to the host width, e.g. 0 to 1080.
   */
  public static Exchanger slideOutToRight() {
    return translateX(false, false);
  }

  public static Exchanger tweenYAndFadeIn() {
    return tweenYAndFade(true);
  }

  public static Exchanger tweenYAndFadeOut() {
    return tweenYAndFade(false);
  }

  public static Exchanger fadeIn() {
    return fade(true);
  }

  public static Exchanger fadeOut() {
    return fade(false);
  }

  /**
   * Sets alpha straight to 0 with zero duration, so the view vanishes as soon as the set starts
   * instead of moving; its position is left untouched.
   */
  public static Exchanger hide() {
    return new Exchanger() {
      @Override public void appendAnimator(
          ViewGroup hostContainer, View incomingView, View outgoingView, AnimatorSet.Builder builder, int duration
      ) {
        Animator animator = ObjectAnimator.ofFloat(incomingView, View.ALPHA, 0);
        animator.setDuration(0);
        builder.with(animator);
      }
    };
  }

  /**
   * Exactly one of start and end is nonzero: an incoming view travels from one host width away
   * back to its laid-out position, and an outgoing view travels from its position to one width
   * away; rightToLeft true means motion toward negative x.
   */
  private static Exchanger translateX(final boolean rightToLeft, final boolean toIncomingView) {
    return new Exchanger() {
      @Override public void appendAnimator(
          ViewGroup hostContainer, View incomingView, View outgoingView, AnimatorSet.Builder builder, int duration
      ) {
        // Uses the host's width, not the view's, so every child of a screen travels the same
        // distance and the children stay aligned while sliding.
        int pixelToMoveAcross = hostContainer.getWidth();
        int start = 0;
        int end = 0;
        if (rightToLeft) {
          if (toIncomingView) {
            start = pixelToMoveAcross;
          } else {
            end = -pixelToMoveAcross;
          }
        } else {
          if (toIncomingView) {
            start = -pixelToMoveAcross;
          } else {
            end = pixelToMoveAcross;
          }
        }
        ObjectAnimator anim = ObjectAnimator.ofFloat(incomingView, View.TRANSLATION_X, start, end);
        anim.setDuration(duration);
        builder.with(anim);
      }
    };
  }

  private static Exchanger translateY(final boolean toIncomingView) {
    return new Exchanger() {
      @Override public void appendAnimator(
          ViewGroup hostContainer, View incomingView, View outgoingView, AnimatorSet.Builder builder, int duration
      ) {
        int containerHeight = hostContainer.getHeight();
        int start = containerHeight;
        int end = 0;
        if (!toIncomingView) {
          start = 0;
          end = containerHeight;
        }
        ObjectAnimator anim = ObjectAnimator.ofFloat(incomingView, View.TRANSLATION_Y, start, end);
        anim.setDuration(duration);
        builder.with(anim);

        anim = ObjectAnimator.ofFloat(incomingView, View.ALPHA, 0, 1);
        anim.setDuration(duration);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        builder.with(anim);
      }
    };
  }

  /**
   * Fading in decelerates, so the view becomes visible quickly and then settles; fading out
   * accelerates, so it lingers before vanishing.
   */
  private static Exchanger fade(final boolean fadeIn) {
    return new Exchanger() {
      @Override public void appendAnimator(
          ViewGroup hostContainer, View incomingView, View outgoingView, AnimatorSet.Builder builder, int duration
      ) {
        Animator anim = ObjectAnimator.ofFloat(incomingView, View.ALPHA, fadeIn ? 0 : 1, fadeIn ? 1 : 0);
        if (fadeIn) {
          anim.setInterpolator(new DecelerateInterpolator());
        } else {
          anim.setInterpolator(new AccelerateInterpolator());
        }
        anim.setDuration(duration);
        builder.with(anim);
      }
    };
  }

  private static Exchanger tweenYAndFade(final boolean fadeIn) {
    return new Exchanger() {
      @Override public void appendAnimator(
          ViewGroup hostContainer, View incomingView, View outgoingView, AnimatorSet.Builder builder, int duration
      ) {
        // The three values are evenly spaced keyframes, so halfway through, alpha is 0.25 when
        // fading in and 0.75 when fading out, before the interpolator reshapes the timing; in both
        // cases most of the change comes in the second half.
        Animator anim = ObjectAnimator.ofFloat(incomingView, View.ALPHA, fadeIn ? 0 : 1, fadeIn ? (1f / 4f) : (3f / 4f), fadeIn ? 1 : 0);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(duration);
        builder.with(anim);

        // outgoingView is the view with the same id in the other screen, found by findViewById;
        // without one there is no position to tween from, so the view only fades.
        if (outgoingView == null) {
          return;
        }

        // A positive difference means the matching view sits lower in the host. With an incoming
        // top of 200 and an other top of 500 the difference is 300, so a fading-in view starts 300
        // px down and rises to its place, and a fading-out view sinks 300 px.
        int translationDiff = getTopRelativeToHost(hostContainer, outgoingView) - getTopRelativeToHost(hostContainer, incomingView);

        int _start = 0;
        int _end = translationDiff;
        if (fadeIn) {
          _start = translationDiff;
          _end = 0;
        }

        anim = ObjectAnimator.ofFloat(incomingView, View.TRANSLATION_Y, _start, _end);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(duration);
        builder.with(anim);
      }

    };
  }

  /**
   * Adds up getTop of the view and of each ancestor below the first parent whose class is the
   * host's class or a supertype of it; that ancestor's own top is not added. A view at top 40
   * inside a frame at top 100 inside the host gives 140. The match is by class, not by instance,
   * and the view is expected to have such an ancestor.
   */
  private static int getTopRelativeToHost(ViewGroup hostContainer, View view) {
    ViewGroup viewParent = (ViewGroup) view.getParent();
    Class hostClazz = hostContainer.getClass();

    int top = 0;
    while (true) {
      top += view.getTop();

      // Read before the check so that, once the current parent becomes the view, the next pass can
      // step one level further up.
      ViewGroup viewParentParent = (ViewGroup) viewParent.getParent();
      if (viewParent.getClass().isAssignableFrom(hostClazz)) {
        return top;
      }

      View newView = viewParent;
      viewParent = viewParentParent;
      view = newView;
    }
  }
}
