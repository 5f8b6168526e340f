/*
 * Injects its presenter from the screen's component in the constructor, registers with it once
 * inflated and drops itself before detaching; the shared fees base view reaches that presenter
 * only through getPresenter.
 */
package com.squareup.ui.cart;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.dagger.Components;

import javax.inject.Inject;

/** The list of the cart's taxes, each of which can be taken off. */
public class CartTaxesView extends AbstractCartFeesView {
  @Inject CartTaxesScreen.Presenter presenter;

  public CartTaxesView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens here so that the presenter is set before onFinishInflate passes this view
    // to it.
    Components.component(context, CartTaxesScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override protected AbstractCartFeesPresenter getPresenter() {
    return presenter;
  }
}
