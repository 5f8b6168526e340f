/*
 * Defines two screen-transition Spots for buyer screens. BUYER_RIGHT slides whole screens
 * sideways, and BUYER_TWEEN_Y fades them while moving the floating content vertically. Each Spot
 * overrides the four hooks for forward or backward navigation on the incoming or outgoing screen.
 * Each hook builds an ExchangeSet that takes its duration from a screen view, applies a default
 * exchange to views, overrides chosen view ids, and then starts the set into the shared
 * AnimatorSet. The buyer action bar is left untouched in every hook except the outgoing tween-Y
 * ones, which hide it.
 */
package com.squareup.ui.buyer;

import android.animation.AnimatorSet;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.container.spot.ExchangeSet;
import com.squareup.container.spot.Spot;

import static com.squareup.container.spot.ExchangeSet.createSet;
import static com.squareup.container.spot.Exchangers.fadeIn;
import static com.squareup.container.spot.Exchangers.fadeOut;
import static com.squareup.container.spot.Exchangers.hide;
import static com.squareup.container.spot.Exchangers.slideInFromLeft;
import static com.squareup.container.spot.Exchangers.slideInFromRight;
import static com.squareup.container.spot.Exchangers.slideOutToLeft;
import static com.squareup.container.spot.Exchangers.slideOutToRight;
import static com.squareup.container.spot.Exchangers.tweenYAndFadeIn;
import static com.squareup.container.spot.Exchangers.tweenYAndFadeOut;

/**
 * Spots used by buyer-facing screens.
 */
public class BuyerSpots {
  /**
   * Reads the sq_is_tablet boolean from the view's own resources, so the answer follows the
   * resource qualifiers of the current configuration rather than a stored flag.
   */
  private static boolean isTablet(View v) {
    return v.getResources().getBoolean(com.squareup.utilities.ui.R.bool.sq_is_tablet);
  }

  /**
   * Horizontal only.
   */
  public static final Spot BUYER_RIGHT = new BuyerRight();

  /**
   * Vertical translation.
   */
  public static final Spot BUYER_TWEEN_Y = new BuyerTweenYSpot();

  /**
   * Private constructor so the holder class is used only for its static Spot constants.
   */
  private BuyerSpots() {
  }

  /**
   * Horizontal Spot: forward navigation moves screens right to left, and backward navigation moves
   * them left to right.
   */
  private static class BuyerRight extends Spot {
    public static final BuyerRight INSTANCE = new BuyerRight();

    /**
     * Parcelable creator built from INSTANCE, as the Android Parcelable contract requires for a
     * class that is written to a Parcel.
     */
    public static final Parcelable.Creator<BuyerRight> CREATOR =
        forSpotSingleton(INSTANCE);

    @Override protected void forwardIncomingAnimation(AnimatorSet animatorSet,
        ViewGroup container, View incomingScreen, View outgoingScreen) {
      // The builder is kept in a local variable rather than chained, because the merchant-image
      // exchange below is added only on tablets.
      ExchangeSet.Builder builder = ExchangeSet.createSet()
          .standardDuration(incomingScreen)
          .defaultExchange(slideInFromRight())
          .skipExchange(com.squareup.marin.R.id.buyer_action_bar);
      // On tablets the merchant image fades in instead of sliding. On phones it falls under the
      // slideInFromRight default along with every other view.
      if (isTablet(incomingScreen)) {
        builder.exchange(com.squareup.checkout.R.id.merchant_image, fadeIn());
      }
      builder.start(animatorSet, container, incomingScreen, outgoingScreen);
    }

    @Override protected void forwardOutgoingAnimation(AnimatorSet animatorSet,
        ViewGroup container, View incomingScreen, View outgoingScreen) {
      // Outgoing hooks take the duration from outgoingScreen and pass it before incomingScreen,
      // mirroring the incoming hooks. Keep that pairing consistent if hooks are added or edited.
      createSet()
          .standardDuration(outgoingScreen)
          .defaultExchange(slideOutToLeft())
          .skipExchange(com.squareup.marin.R.id.buyer_action_bar)
          .start(animatorSet, container, outgoingScreen, incomingScreen);
    }

    /**
     * Backward entry slides in from the left, the reverse of the forward slide from the right, so
     * going back visually retraces the forward move.
     */
    @Override protected void backwardIncomingAnimation(AnimatorSet animatorSet,
        ViewGroup container, View incomingScreen, View outgoingScreen) {
      createSet()
          .standardDuration(incomingScreen)
          .defaultExchange(slideInFromLeft())
          .skipExchange(com.squareup.marin.R.id.buyer_action_bar)
          .start(animatorSet, container, incomingScreen, outgoingScreen);
    }

    @Override protected void backwardOutgoingAnimation(AnimatorSet animatorSet,
        ViewGroup container, View incomingScreen, View outgoingScreen) {
      createSet()
          .standardDuration(outgoingScreen)
          .defaultExchange(slideOutToRight())
          .skipExchange(com.squareup.marin.R.id.buyer_action_bar)
          .start(animatorSet, container, outgoingScreen, incomingScreen);
    }

    /**
     * Returns true so the container skips its temporary background during this transition.
     */
    @Override public boolean skipTemporaryBackground() {
      return true;
    }
  }

  /**
   * Vertical Spot: whole screens cross-fade while the view with id buyer_floating_content moves in
   * Y and fades.
   */
  private static class BuyerTweenYSpot extends Spot {
    public static final BuyerTweenYSpot INSTANCE = new BuyerTweenYSpot();

    public static final Parcelable.Creator<BuyerTweenYSpot> CREATOR =
        forSpotSingleton(INSTANCE);

    @Override protected void forwardIncomingAnimation(AnimatorSet animatorSet,
        ViewGroup container, View incomingScreen, View outgoingScreen) {
      // Incoming side: views fade in, the action bar is skipped so it stays as it is, and the
      // floating content tweens in Y while fading in.
      createSet()
          .standardDuration(incomingScreen)
          .defaultExchange(fadeIn())
          .skipExchange(com.squareup.marin.R.id.buyer_action_bar)
          .exchange(com.squareup.marin.R.id.buyer_floating_content, tweenYAndFadeIn())
          .start(animatorSet, container, incomingScreen, outgoingScreen);
    }

    @Override protected void forwardOutgoingAnimation(AnimatorSet animatorSet,
        ViewGroup container, View incomingScreen, View outgoingScreen) {
      // Outgoing side: the action bar is hidden instead of skipped, so the leaving screen's bar
      // does not linger while the rest of the screen fades out.
      createSet()
          .standardDuration(outgoingScreen)
          .defaultExchange(fadeOut())
          .exchange(com.squareup.marin.R.id.buyer_action_bar, hide())
          .exchange(com.squareup.marin.R.id.buyer_floating_content, tweenYAndFadeOut())
          .start(animatorSet, container, outgoingScreen, incomingScreen);
    }

    /**
     * Identical to the forward incoming hook, so this transition looks the same whichever way the
     * user navigates.
     */
    @Override protected void backwardIncomingAnimation(AnimatorSet animatorSet,
        ViewGroup container, View incomingScreen, View outgoingScreen) {
      createSet()
          .standardDuration(incomingScreen)
          .defaultExchange(fadeIn())
          .skipExchange(com.squareup.marin.R.id.buyer_action_bar)
          .exchange(com.squareup.marin.R.id.buyer_floating_content, tweenYAndFadeIn())
          .start(animatorSet, container, incomingScreen, outgoingScreen);
    }

    /**
     * Mirrors the forward outgoing hook; both directions hide the outgoing action bar.
     */
    @Override protected void backwardOutgoingAnimation(AnimatorSet animatorSet,
        ViewGroup container, View incomingScreen, View outgoingScreen) {
      createSet()
          .standardDuration(outgoingScreen)
          .defaultExchange(fadeOut())
          .exchange(com.squareup.marin.R.id.buyer_action_bar, hide())
          .exchange(com.squareup.marin.R.id.buyer_floating_content, tweenYAndFadeOut())
          .start(animatorSet, container, outgoingScreen, incomingScreen);
    }

    /**
     * Like BuyerRight, asks the container to skip its temporary background.
     */
    @Override public boolean skipTemporaryBackground() {
      return true;
    }
  }
}
