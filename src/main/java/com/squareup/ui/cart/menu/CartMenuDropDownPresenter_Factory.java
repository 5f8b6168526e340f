/*
 * Dagger factory for CartMenuDropDownPresenter, resolving its single CartMenuPresenter dependency
 * each time get() is called.
 */
package com.squareup.ui.cart.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartMenuDropDownPresenter_Factory implements Factory<CartMenuDropDownPresenter> {
  private final Provider<CartMenuPresenter> cartMenuPresenterProvider;

  public CartMenuDropDownPresenter_Factory(Provider<CartMenuPresenter> cartMenuPresenterProvider) {
    this.cartMenuPresenterProvider = cartMenuPresenterProvider;
  }

  @Override
  public CartMenuDropDownPresenter get() {
    // Each get() asks the provider once and builds a presenter from that value.
    return newInstance(
        cartMenuPresenterProvider.get());
  }

  public static CartMenuDropDownPresenter_Factory create(Provider<CartMenuPresenter> cartMenuPresenterProvider) {
    return new CartMenuDropDownPresenter_Factory(cartMenuPresenterProvider);
  }

  /**
   * Gives the component access to the package-private constructor through a public static method.
   */
  public static CartMenuDropDownPresenter newInstance(CartMenuPresenter cartMenuPresenter) {
    return new CartMenuDropDownPresenter(cartMenuPresenter);
  }
}
