/*
 * Builds CartScreenFinisher.Tablet instances, which finish the cart by hiding the cart drop-down
 * instead of going back. get() asks the stored provider for a CartDropDownPresenter on each call
 * and passes it to newInstance.
 */
package com.squareup.ui.cart;

import com.squareup.orderentry.CartDropDownPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartScreenFinisher_Tablet_Factory implements Factory<CartScreenFinisher.Tablet> {
  private final Provider<CartDropDownPresenter> cartDropDownPresenterProvider;

  public CartScreenFinisher_Tablet_Factory(
      Provider<CartDropDownPresenter> cartDropDownPresenterProvider) {
    this.cartDropDownPresenterProvider = cartDropDownPresenterProvider;
  }

  @Override
  public CartScreenFinisher.Tablet get() {
    return newInstance(cartDropDownPresenterProvider.get());
  }

  public static CartScreenFinisher_Tablet_Factory create(
      Provider<CartDropDownPresenter> cartDropDownPresenterProvider) {
    return new CartScreenFinisher_Tablet_Factory(cartDropDownPresenterProvider);
  }

  /**
   * Wraps a presenter that is already resolved in a new Tablet without touching the provider; no
   * null check is made.
   */
  public static CartScreenFinisher.Tablet newInstance(
      CartDropDownPresenter cartDropDownPresenter) {
    return new CartScreenFinisher.Tablet(cartDropDownPresenter);
  }
}
