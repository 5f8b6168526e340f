/*
 * Discounts list view that injects its presenter from the CartDiscountsScreen component when
 * constructed. It hands itself to the presenter once inflated and takes itself back on detaching
 * from the window. The shared fees view base reaches the presenter through getPresenter, and
 * visual transition starts are forwarded to it.
 */
package com.squareup.ui.cart;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.container.VisualTransitionListener;
import com.squareup.dagger.Components;

import javax.inject.Inject;

/** The list of the cart's discounts, each of which can be deleted. */
public class CartDiscountsView extends AbstractCartFeesView implements VisualTransitionListener {
  @Inject CartDiscountsScreen.Presenter presenter;

  public CartDiscountsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, CartDiscountsScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // dropView comes before super, so the presenter lets go of the view while it is still
    // attached.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override protected AbstractCartFeesPresenter getPresenter() {
    return presenter;
  }

  @Override public void onStartVisualTransition() {
    presenter.onStartVisualTransition();
  }
}
