/*
 * Dagger members injector that fills CartHeaderPhoneView's injected presenter field from a
 * provider, and offers a static setter for injecting a presenter that is already in hand.
 */
package com.squareup.ui.cart.header;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartHeaderPhoneView_MembersInjector implements MembersInjector<CartHeaderPhoneView> {
  private final Provider<CartHeaderPhonePresenter> presenterProvider;

  public CartHeaderPhoneView_MembersInjector(Provider<CartHeaderPhonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CartHeaderPhoneView> create(Provider<CartHeaderPhonePresenter> presenterProvider) {
    return new CartHeaderPhoneView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CartHeaderPhoneView instance) {
    // Asks the provider for a presenter on each injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CartHeaderPhoneView instance, CartHeaderPhonePresenter presenter) {
    instance.presenter = presenter;
  }
}
