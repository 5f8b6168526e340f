/*
 * Dagger factory for OrdersCoordinator. get() takes the HelpAppletScopeRunner from its provider at
 * call time and passes it to newInstance, which calls the constructor; create only wraps the
 * provider.
 */
package com.squareup.ui.help.orders;

import com.squareup.ui.help.HelpAppletScopeRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersCoordinator_Factory implements Factory<OrdersCoordinator> {
  private final Provider<HelpAppletScopeRunner> helpAppletScopeRunnerProvider;

  public OrdersCoordinator_Factory(Provider<HelpAppletScopeRunner> helpAppletScopeRunnerProvider) {
    this.helpAppletScopeRunnerProvider = helpAppletScopeRunnerProvider;
  }

  @Override
  public OrdersCoordinator get() {
    return newInstance(helpAppletScopeRunnerProvider.get());
  }

  public static OrdersCoordinator_Factory create(
      Provider<HelpAppletScopeRunner> helpAppletScopeRunnerProvider) {
    return new OrdersCoordinator_Factory(helpAppletScopeRunnerProvider);
  }

  public static OrdersCoordinator newInstance(HelpAppletScopeRunner helpAppletScopeRunner) {
    return new OrdersCoordinator(helpAppletScopeRunner);
  }
}
