/*
 * Supplies a CartMenuDropDownContainer with its presenter from a Provider by assigning the
 * package-private field.
 */
package com.squareup.ui.cart.menu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartMenuDropDownContainer_MembersInjector implements MembersInjector<CartMenuDropDownContainer> {
  private final Provider<CartMenuDropDownPresenter> presenterProvider;

  public CartMenuDropDownContainer_MembersInjector(Provider<CartMenuDropDownPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CartMenuDropDownContainer> create(Provider<CartMenuDropDownPresenter> presenterProvider) {
    return new CartMenuDropDownContainer_MembersInjector(presenterProvider);
  }

  /**
   * Pulls exactly one presenter from the provider for each container injected.
   */
  @Override public void injectMembers(CartMenuDropDownContainer instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the container's presenter field must stay non-private in this
   * package.
   */
  public static void injectPresenter(CartMenuDropDownContainer instance, CartMenuDropDownPresenter presenter) {
    instance.presenter = presenter;
  }
}
