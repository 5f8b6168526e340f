/*
 * A LinearLayout that hosts the cart container screen. Its constructor injects the presenter from
 * the screen's component, found through the Context. After inflation it adds the cart recycler
 * layout into the cart_container group and hands itself to the presenter, and detaching drops it
 * again. It asks to be placed BELOW and forwards the start of its visual transition to the
 * presenter, which logs it.
 */
package com.squareup.ui.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.container.VisualTransitionListener;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.dagger.Components;
import com.squareup.orderentry.R;
import com.squareup.util.Views;

import javax.inject.Inject;

public class CartContainerView extends LinearLayout implements HasSpot, VisualTransitionListener {
  @Inject CartContainerScreen.Presenter presenter;

  public CartContainerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor, so presenter is set before onFinishInflate uses it.
    // The Context must carry CartContainerScreen.Component or the lookup cannot succeed.
    Components.component(context, CartContainerScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ViewGroup container = (ViewGroup) Views.findById(this, R.id.cart_container);
    // The recycler is added before takeView, so the presenter's onLoad runs against the full view
    // tree.
    container.addView(Views.inflate(R.layout.cart_recycler_view, container));

    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The presenter is dropped before the superclass detach, so its dropView cleanup runs while
    // this view is still the current one.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public Spot getSpot(Context context) {
    return Spots.BELOW;
  }

  @Override public void onStartVisualTransition() {
    presenter.onStartVisualTransition();
  }
}
