/*
 * Dagger factory that builds an OrderHardwareCoordinator from a provider of OrderHardwareRunner.
 * The provider is resolved on each get() call, and newInstance builds a coordinator straight from
 * a runner.
 */
package com.squareup.ui.help.orders;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHardwareCoordinator_Factory implements Factory<OrderHardwareCoordinator> {
  private final Provider<OrderHardwareRunner> runnerProvider;

  public OrderHardwareCoordinator_Factory(Provider<OrderHardwareRunner> runnerProvider) {
    this.runnerProvider = runnerProvider;
  }

  @Override
  public OrderHardwareCoordinator get() {
    // Returns a new coordinator on every call.
    return newInstance(runnerProvider.get());
  }

  public static OrderHardwareCoordinator_Factory create(Provider<OrderHardwareRunner> runnerProvider) {
    return new OrderHardwareCoordinator_Factory(runnerProvider);
  }

  public static OrderHardwareCoordinator newInstance(OrderHardwareRunner runner) {
    return new OrderHardwareCoordinator(runner);
  }
}
