/*
 * Sets the injected presenter field on CartContainerView from a provider. injectPresenter takes an
 * Object and casts it, so a value of the wrong type fails with ClassCastException at injection
 * time.
 */
package com.squareup.ui.cart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartContainerView_MembersInjector
    implements MembersInjector<CartContainerView> {
  private final Provider<CartContainerScreen.Presenter> presenterProvider;

  public CartContainerView_MembersInjector(
      Provider<CartContainerScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CartContainerView> create(
      Provider<CartContainerScreen.Presenter> presenterProvider) {
    return new CartContainerView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CartContainerView instance) {
    // One provider call per injection; the view gets whatever instance the provider's scoping
    // yields.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CartContainerView instance, Object presenter) {
    instance.presenter = (CartContainerScreen.Presenter) presenter;
  }
}
