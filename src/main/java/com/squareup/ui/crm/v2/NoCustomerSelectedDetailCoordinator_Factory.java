/*
 * Dagger Factory that builds a NoCustomerSelectedDetailCoordinator from a provider of its Runner.
 */
package com.squareup.ui.crm.v2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoCustomerSelectedDetailCoordinator_Factory implements Factory<NoCustomerSelectedDetailCoordinator> {

  private final Provider<NoCustomerSelectedDetailCoordinator.Runner> runnerProvider;

  public NoCustomerSelectedDetailCoordinator_Factory(
      Provider<NoCustomerSelectedDetailCoordinator.Runner> runnerProvider) {
    this.runnerProvider = runnerProvider;
  }

  /**
   * Resolves the Runner again on every call and returns a new coordinator each time; the factory
   * caches nothing.
   */
  @Override public NoCustomerSelectedDetailCoordinator get() {
    return newInstance(runnerProvider.get());
  }

  public static NoCustomerSelectedDetailCoordinator_Factory create(
      Provider<NoCustomerSelectedDetailCoordinator.Runner> runnerProvider) {
    return new NoCustomerSelectedDetailCoordinator_Factory(runnerProvider);
  }

  /**
   * Lets a caller that already holds a Runner build the coordinator without a provider; get
   * delegates here.
   */
  public static NoCustomerSelectedDetailCoordinator newInstance(
      NoCustomerSelectedDetailCoordinator.Runner runner) {
    return new NoCustomerSelectedDetailCoordinator(runner);
  }
}
