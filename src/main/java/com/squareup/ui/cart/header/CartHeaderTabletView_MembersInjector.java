/*
 * Gives a CartHeaderTabletView its presenter by writing the package-private field directly, taking
 * the value from a Provider.
 */
package com.squareup.ui.cart.header;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartHeaderTabletView_MembersInjector implements MembersInjector<CartHeaderTabletView> {
  private final Provider<CartHeaderTabletPresenter> presenterProvider;

  public CartHeaderTabletView_MembersInjector(Provider<CartHeaderTabletPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CartHeaderTabletView> create(Provider<CartHeaderTabletPresenter> presenterProvider) {
    return new CartHeaderTabletView_MembersInjector(presenterProvider);
  }

  /**
   * Each injection pulls one presenter from the provider.
   */
  @Override public void injectMembers(CartHeaderTabletView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, which requires the field to stay non-private and in this package.
   */
  public static void injectPresenter(CartHeaderTabletView instance, CartHeaderTabletPresenter presenter) {
    instance.presenter = presenter;
  }
}
