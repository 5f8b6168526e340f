/*
 * Sets the injected presenter field on CartDiscountsView from a provider. injectPresenter takes an
 * Object and casts it, so a value of the wrong type fails with ClassCastException at injection
 * time.
 */
package com.squareup.ui.cart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartDiscountsView_MembersInjector implements MembersInjector<CartDiscountsView> {
  private final Provider<CartDiscountsScreen.Presenter> presenterProvider;

  public CartDiscountsView_MembersInjector(
      Provider<CartDiscountsScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CartDiscountsView> create(
      Provider<CartDiscountsScreen.Presenter> presenterProvider) {
    return new CartDiscountsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CartDiscountsView instance) {
    // One provider call per injection; the view gets whatever instance the provider's scoping
    // yields.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so CartDiscountsView must keep presenter visible within this
   * package.
   */
  public static void injectPresenter(CartDiscountsView instance, Object presenter) {
    instance.presenter = (CartDiscountsScreen.Presenter) presenter;
  }
}
