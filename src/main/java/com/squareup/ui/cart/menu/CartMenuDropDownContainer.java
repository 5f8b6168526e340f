/*
 * A drop-down container for the cart menu. In portrait it swaps in a layout transition that has no
 * appear or disappear animators and short, undelayed change animations. The presenter comes from
 * the cart component through the inject hook and is attached after inflation. It is dropped when
 * the container leaves the window.
 */
package com.squareup.ui.cart.menu;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import com.squareup.container.DropDownContainer;
import com.squareup.dagger.Components;
import com.squareup.orderentry.R;
import com.squareup.ui.cart.CartComponent;
import com.squareup.util.Views;

import javax.inject.Inject;

public class CartMenuDropDownContainer extends DropDownContainer {

  /**
   * Set by inject(), which the superclass is expected to call. It is used from onFinishInflate
   * onward.
   */
  @Inject CartMenuDropDownPresenter presenter;

  public CartMenuDropDownContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Only portrait gets the custom transition. Landscape keeps whatever transition the superclass
    // or layout already set.
    if (Views.isPortrait(getContext())) {
      // Drop the appear/disappear animators and shorten all transition timings.
      LayoutTransition transition = new LayoutTransition();
      // Null animators mean views simply appear or vanish. The duration and interpolator settings
      // for these two types then govern only the remaining transition timing.
      transition.setAnimator(LayoutTransition.APPEARING, null);
      transition.setAnimator(LayoutTransition.DISAPPEARING, null);
      transition.setStagger(LayoutTransition.APPEARING, 0);
      transition.setStagger(LayoutTransition.DISAPPEARING, 0);
      transition.setStartDelay(LayoutTransition.APPEARING, 0);
      transition.setStartDelay(LayoutTransition.DISAPPEARING, 0);
      // 125 ms for each transition type is set in this file, and stagger and start delay are 0, so
      // nothing waits before moving.
      transition.setDuration(LayoutTransition.APPEARING, 125);
      transition.setDuration(LayoutTransition.DISAPPEARING, 125);
      transition.setInterpolator(LayoutTransition.APPEARING, new DecelerateInterpolator());
      transition.setInterpolator(LayoutTransition.DISAPPEARING, new DecelerateInterpolator());

      // Shorten the layout change animations as well.
      transition.setInterpolator(LayoutTransition.CHANGE_APPEARING, new DecelerateInterpolator());
      transition.setInterpolator(LayoutTransition.CHANGE_DISAPPEARING, new DecelerateInterpolator());
      transition.setStagger(LayoutTransition.CHANGE_APPEARING, 0);
      transition.setStagger(LayoutTransition.CHANGE_DISAPPEARING, 0);
      transition.setStartDelay(LayoutTransition.CHANGE_APPEARING, 0);
      transition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
      transition.setDuration(LayoutTransition.CHANGE_APPEARING, 125);
      transition.setDuration(LayoutTransition.CHANGE_DISAPPEARING, 125);
      // Installing the transition replaces any the container already had, but only in portrait.
      setLayoutTransition(transition);
    }
    setContentDescription(getResources().getString(R.string.cart_menu_drop_down_content_description));
  }

  /**
   * Uses CartComponent, unlike the tablet component that the header and arrow views use, so this
   * container can be injected outside the tablet screen.
   */
  @Override protected void inject() {
    Components.component(getContext(), CartComponent.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Attaches the presenter once children exist, so its onLoad can set the close listener and any
    // pending drop-down listener.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Dropping the view first keeps the presenter from calling into a detached container.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }
}
