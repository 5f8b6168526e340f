/*
 * Fills the presenter field of a CartDropDownView. injectMembers resolves the provider on each
 * call and assigns the result through injectPresenter. That method writes the field directly, so
 * the field must be visible within this package.
 */
package com.squareup.orderentry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartDropDownView_MembersInjector implements MembersInjector<CartDropDownView> {
  private final Provider<CartDropDownPresenter> presenterProvider;

  public CartDropDownView_MembersInjector(Provider<CartDropDownPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CartDropDownView> create(
      Provider<CartDropDownPresenter> presenterProvider) {
    return new CartDropDownView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CartDropDownView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CartDropDownView instance,
      CartDropDownPresenter presenter) {
    instance.presenter = presenter;
  }
}
