/*
 * Sets the presenter on a CartMenuArrowButton from a Provider by writing its package-private
 * field.
 */
package com.squareup.ui.cart.menu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartMenuArrowButton_MembersInjector implements MembersInjector<CartMenuArrowButton> {
  private final Provider<CartMenuArrowButtonPresenter> presenterProvider;

  public CartMenuArrowButton_MembersInjector(Provider<CartMenuArrowButtonPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CartMenuArrowButton> create(Provider<CartMenuArrowButtonPresenter> presenterProvider) {
    return new CartMenuArrowButton_MembersInjector(presenterProvider);
  }

  /**
   * Each injection asks the provider for one presenter.
   */
  @Override public void injectMembers(CartMenuArrowButton instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field write, so the field must remain accessible from this package.
   */
  public static void injectPresenter(CartMenuArrowButton instance, CartMenuArrowButtonPresenter presenter) {
    instance.presenter = presenter;
  }
}
