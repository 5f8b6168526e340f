/*
 * Phone cart header that injects its presenter from the phone component when it is constructed. It
 * hands itself to the presenter while attached to a window and forwards debounced taps to it. The
 * presenter drives it through showCurrentSale and showNoSale. When asked to animate, each of these
 * starts only the outgoing animation, whose listener starts the incoming one and sets visibility
 * when it ends. Without animation, visibility is switched directly.
 */
package com.squareup.ui.cart.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.orderentry.OrderEntryScreen;
import com.squareup.ui.EmptyAnimationListener;
import com.squareup.ui.ReverseOvershootInterpolator;
import com.squareup.util.Strings;
import com.squareup.widgets.CheatSheet;

import javax.inject.Inject;

/**
 * Phone cart header; tapping it shows the cart.
 */
public class CartHeaderPhoneView extends CartHeaderBaseView {
  @Inject CartHeaderPhonePresenter presenter;

  public CartHeaderPhoneView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor, so the presenter field is set before the view can be
    // attached.
    Components.component(context, OrderEntryScreen.PhoneComponent.class).inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.saleContainerClicked();
      }
    });
    CheatSheet.setup(this);
    // Animations are built before takeView because the presenter pushes label changes once it
    // holds the view, and the animated updates use these objects.
    initializeSaleAnimations();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Pairs with takeView in onAttachedToWindow, so the presenter holds this view only while it is
    // attached.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override protected void showCurrentSale(boolean anim, String sale) {
    // A blank name keeps whatever label was shown before.
    if (!Strings.isBlank(sale)) {
      currentSaleLabel.setText(sale);
    }
    // Clearing both animations first stops any transition still running in either direction before
    // a new one starts.
    noSale.clearAnimation();
    currentSaleContainer.clearAnimation();
    if (anim) {
      // If the container is already visible, no animation starts, so a repeated current-sale call
      // does not replay the transition.
      if (currentSaleContainer.getVisibility() != View.VISIBLE) {
        noSale.startAnimation(fadeOutNoSale);
      }
    } else {
      currentSaleContainer.setVisibility(View.VISIBLE);
      noSale.setVisibility(View.INVISIBLE);
    }
  }

  @Override protected void showNoSale(boolean animate) {
    // Reset the count for the next sale.
    setSaleQuantity(0);

    noSale.clearAnimation();
    currentSaleContainer.clearAnimation();
    if (animate) {
      // Mirrors showCurrentSale: the outgoing set starts only while the no-sale view is hidden.
      if (noSale.getVisibility() != View.VISIBLE) {
        currentSaleContainer.startAnimation(currentSaleOutSet);
      }
    } else {
      currentSaleContainer.setVisibility(View.INVISIBLE);
      noSale.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Builds each transition as a pair: the incoming animation begins as soon as the outgoing one
   * starts, and the outgoing view is hidden when its fade ends. The sets are created with
   * shareInterpolator false, so each child keeps its own interpolator, while the duration set on
   * the set applies to all its children.
   */
  private void initializeSaleAnimations() {
    // "no sale" → "current sale"
    fadeOutNoSale = new AlphaAnimation(1.0f, 0.0f);
    fadeOutNoSale.setInterpolator(new AccelerateInterpolator(3.5f)); // steep ease in
    fadeOutNoSale.setDuration(QUICK_ANIMATION_DURATION_MS);

    Animation fadeInCurrentSale = new AlphaAnimation(0.0f, 1.0f);
    fadeInCurrentSale.setInterpolator(new AccelerateInterpolator()); // quadratic in

    // Y moves from one full height below to 0, measured in units of the container's own height.
    Animation slideInCurrentSale = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 1.0f,   // Start from the bottom
        Animation.RELATIVE_TO_SELF, 0.0f);  // Up to its resting place
    slideInCurrentSale.setInterpolator(new OvershootInterpolator(1.5f));

    final AnimationSet currentSaleInSet = new AnimationSet(false);
    currentSaleInSet.addAnimation(fadeInCurrentSale);
    currentSaleInSet.addAnimation(slideInCurrentSale);
    currentSaleInSet.setDuration(NORMAL_ANIMATION_DURATION_MS);

    fadeOutNoSale.setAnimationListener(new EmptyAnimationListener() {
      @Override public void onAnimationStart(Animation anim) {
        // start the in animation as the out animation begins
        currentSaleContainer.startAnimation(currentSaleInSet);
        // Made visible right away so the slide-in can be seen; the no-sale view stays visible
        // until its fade ends.
        currentSaleContainer.setVisibility(View.VISIBLE);
      }

      @Override public void onAnimationEnd(Animation anim) {
        noSale.setVisibility(View.INVISIBLE);
      }
    });

    // "current sale" → "no sale"
    Animation fadeOutCurrentSale = new AlphaAnimation(1.0f, 0.0f);
    fadeOutCurrentSale.setInterpolator(new DecelerateInterpolator()); // quadratic out

    Animation slideOutCurrentSale = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 1.0f); // Down
    slideOutCurrentSale.setInterpolator(new ReverseOvershootInterpolator());

    currentSaleOutSet = new AnimationSet(false);
    currentSaleOutSet.addAnimation(fadeOutCurrentSale);
    currentSaleOutSet.addAnimation(slideOutCurrentSale);
    currentSaleOutSet.setDuration(QUICK_ANIMATION_DURATION_MS);

    final Animation fadeInNoSale = new AlphaAnimation(0.0f, 1.0f);
    fadeInNoSale.setInterpolator(new AccelerateInterpolator(3.5f)); // steep ease in
    fadeInNoSale.setDuration(NORMAL_ANIMATION_DURATION_MS);

    // The listener sits on the fade child, which starts together with the rest of
    // currentSaleOutSet.
    fadeOutCurrentSale.setAnimationListener(new EmptyAnimationListener() {
      @Override public void onAnimationStart(Animation anim) {
        // start the in animation as the out animation begins
        noSale.startAnimation(fadeInNoSale);
        noSale.setVisibility(View.VISIBLE);
      }

      @Override public void onAnimationEnd(Animation anim) {
        currentSaleContainer.setVisibility(View.INVISIBLE);
      }
    });
  }
}
