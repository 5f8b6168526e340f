/*
 * A tablet cart header that switches between a no-sale view and a current-sale container,
 * optionally fading the change in, and plays a pair of flyout animators on demand. The presenter
 * is injected in the constructor, attached in onAttachedToWindow and dropped in
 * onDetachedFromWindow. The visualState field records which of the two views is showing. It lets
 * the show methods skip repeat calls and tells animateFlyout which view the inverse animator
 * should target.
 */
package com.squareup.ui.cart.header;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.dagger.Components;
import com.squareup.orderentry.OrderEntryScreen;
import com.squareup.orderentry.R;
import com.squareup.util.Views;

import javax.inject.Inject;

public class CartHeaderTabletView extends CartHeaderBaseView {

  /**
   * Filled in by the injection call in the constructor, so it is non-null by the time any
   * lifecycle callback runs.
   */
  @Inject CartHeaderTabletPresenter presenter;

  /**
   * Inflated once in the constructor and reused, so each new flyout first ends the previous run
   * before retargeting and starting again.
   */
  private final Animator flyoutDirect;
  private final Animator flyoutInverse;

  /**
   * Only two states exist. The switch in animateFlyout depends on this to pick a target.
   */
  enum VisualState {
    NO_SALE,
    CURRENT_SALE
  }

  /**
   * Starts as NO_SALE, so a first showNoSale call does nothing until showCurrentSale has run at
   * least once.
   */
  private VisualState visualState = VisualState.NO_SALE;

  public CartHeaderTabletView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection must come before anything reads the presenter field.
    Components.component(context, OrderEntryScreen.TabletComponent.class).inject(this);

    flyoutDirect = AnimatorInflater.loadAnimator(context, R.animator.cart_header_flyout_direct);
    flyoutInverse = AnimatorInflater.loadAnimator(context, R.animator.cart_header_flyout_inverse);
    setContentDescription(
        getResources().getString(R.string.cart_menu_drop_down_button_content_description));
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  /**
   * A null saleStateText leaves whatever label text is already there.
   */
  @Override protected void showCurrentSale(boolean animate, String saleStateText) {
    // Show the correct button name.
    if (saleStateText != null) {
      currentSaleLabel.setText(saleStateText);
    }
    // Repeated calls while already in CURRENT_SALE only update the label. They never restart
    // animations or touch visibility.
    if (visualState != VisualState.CURRENT_SALE) {
      visualState = VisualState.CURRENT_SALE;

      // If flyouts are playing, stop them before they interfere with the animation below.
      flyoutDirect.end();
      flyoutInverse.end();

      if (animate) {
        // Hide the no-sale view, then fade in the current sale container.
        noSale.setVisibility(INVISIBLE);
        Views.fadeIn(currentSaleContainer, 150);
      } else {
        // Resets alpha to 1 and Y to 0 on both views, so neither keeps values left by an earlier
        // animation. It then shows the sale container and hides the no-sale view.
        currentSaleContainer.setAlpha(1);
        currentSaleContainer.setY(0);
        currentSaleContainer.setVisibility(VISIBLE);
        noSale.setAlpha(1);
        noSale.setY(0);
        noSale.setVisibility(INVISIBLE);
      }
    }
  }

  @Override protected void showNoSale(boolean animate) {
    if (visualState != VisualState.NO_SALE) {
      visualState = VisualState.NO_SALE;
      // Zeroes the quantity when moving to NO_SALE, so it is reset before the no-sale view
      // appears.
      setSaleQuantity(0);

      // If flyouts are playing, stop them before they interfere with the animation below.
      flyoutDirect.end();
      flyoutInverse.end();

      if (animate) {
        // Hide the current sale container, then fade in the no-sale view.
        currentSaleContainer.setVisibility(INVISIBLE);
        Views.fadeIn(noSale, 150);
      } else {
        // This mirrors the non-animated branch of showCurrentSale, with visibility swapped so that
        // only the no-sale view shows.
        currentSaleContainer.setAlpha(1);
        currentSaleContainer.setY(0);
        currentSaleContainer.setVisibility(INVISIBLE);
        noSale.setAlpha(1);
        noSale.setY(0);
        noSale.setVisibility(VISIBLE);
      }
    }
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before the superclass detaches, so the presenter stops working with this
    // view first.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Plays the direct animator on the flyout label and the inverse animator on whichever view
   * visualState says is showing. For example, in CURRENT_SALE the inverse targets
   * currentSaleContainer.
   */
  void animateFlyout(String flyoutText) {
    flyout.setText(flyoutText);
    // Ending first finishes any run still in progress before the target is set and the animator
    // restarts.
    flyoutDirect.end();
    flyoutDirect.setTarget(flyout);
    flyoutDirect.start();

    // Figure out the correct "busted out" view.
    View inverseTarget;
    switch (visualState) {
      case NO_SALE:
        inverseTarget = noSale;
        break;
      case CURRENT_SALE:
        inverseTarget = currentSaleContainer;
        break;
      default:
        // This branch cannot be reached while VisualState has only its two values. Adding a value
        // without a case here would throw.
        throw new AssertionError();
    }

    flyoutInverse.end();
    flyoutInverse.setTarget(inverseTarget);
    flyoutInverse.start();
  }
}
