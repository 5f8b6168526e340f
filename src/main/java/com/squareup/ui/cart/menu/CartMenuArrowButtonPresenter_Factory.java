/*
 * Dagger factory for CartMenuArrowButtonPresenter. It holds providers for the bus and the
 * drop-down presenter and resolves both on each get().
 */
package com.squareup.ui.cart.menu;

import com.squareup.badbus.BadBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartMenuArrowButtonPresenter_Factory implements Factory<CartMenuArrowButtonPresenter> {
  private final Provider<BadBus> busProvider;

  private final Provider<CartMenuDropDownPresenter> menuPresenterProvider;

  public CartMenuArrowButtonPresenter_Factory(
      Provider<BadBus> busProvider,
      Provider<CartMenuDropDownPresenter> menuPresenterProvider) {
    this.busProvider = busProvider;
    this.menuPresenterProvider = menuPresenterProvider;
  }

  @Override
  public CartMenuArrowButtonPresenter get() {
    // Arguments are passed in the constructor's order: bus first, then the menu presenter.
    return newInstance(
        busProvider.get(),
        menuPresenterProvider.get());
  }

  /**
   * A static alternative to the constructor that takes the same two providers.
   */
  public static CartMenuArrowButtonPresenter_Factory create(
      Provider<BadBus> busProvider,
      Provider<CartMenuDropDownPresenter> menuPresenterProvider) {
    return new CartMenuArrowButtonPresenter_Factory(busProvider, menuPresenterProvider);
  }

  /**
   * Builds the presenter directly from values that are already resolved.
   */
  public static CartMenuArrowButtonPresenter newInstance(BadBus bus, CartMenuDropDownPresenter menuPresenter) {
    return new CartMenuArrowButtonPresenter(bus, menuPresenter);
  }
}
