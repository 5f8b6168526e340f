/*
 * Injects a CartTaxesView by setting its presenter field to a value taken from the presenter
 * provider.
 */
package com.squareup.ui.cart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartTaxesView_MembersInjector implements MembersInjector<CartTaxesView> {
  private final Provider<CartTaxesScreen.Presenter> presenterProvider;

  public CartTaxesView_MembersInjector(Provider<CartTaxesScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CartTaxesView> create(
      Provider<CartTaxesScreen.Presenter> presenterProvider) {
    return new CartTaxesView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CartTaxesView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The presenter parameter is typed as Object and cast, so passing anything other than a
   * CartTaxesScreen.Presenter throws ClassCastException.
   */
  public static void injectPresenter(CartTaxesView instance, Object presenter) {
    instance.presenter = (CartTaxesScreen.Presenter) presenter;
  }
}
