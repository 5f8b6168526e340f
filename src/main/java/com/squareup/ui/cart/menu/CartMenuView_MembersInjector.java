/*
 * Injects the presenter field of CartMenuView from a Provider. Each injectMembers call takes a
 * fresh value from the provider. The static injectPresenter writes the field directly, which works
 * because the field is package-visible.
 */
package com.squareup.ui.cart.menu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartMenuView_MembersInjector implements MembersInjector<CartMenuView> {
  private final Provider<CartMenuPresenter> presenterProvider;

  public CartMenuView_MembersInjector(Provider<CartMenuPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CartMenuView> create(
      Provider<CartMenuPresenter> presenterProvider) {
    return new CartMenuView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CartMenuView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CartMenuView instance, CartMenuPresenter presenter) {
    instance.presenter = presenter;
  }
}
