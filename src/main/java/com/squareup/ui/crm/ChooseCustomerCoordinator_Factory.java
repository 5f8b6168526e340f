/*
 * Dagger factory that builds a ChooseCustomerCoordinator from a screen runner and a Res. Each
 * get() call pulls a fresh value from both providers and passes them to newInstance, the only
 * place the constructor is called; create() just wraps the two providers in a new factory.
 */
package com.squareup.ui.crm;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseCustomerCoordinator_Factory implements Factory<ChooseCustomerCoordinator> {
  private final Provider<ChooseCustomerScreen.Runner> runnerProvider;

  private final Provider<Res> resProvider;

  public ChooseCustomerCoordinator_Factory(Provider<ChooseCustomerScreen.Runner> runnerProvider,
      Provider<Res> resProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
  }

  @Override
  public ChooseCustomerCoordinator get() {
    return newInstance(runnerProvider.get(), resProvider.get());
  }

  public static ChooseCustomerCoordinator_Factory create(
      Provider<ChooseCustomerScreen.Runner> runnerProvider, Provider<Res> resProvider) {
    return new ChooseCustomerCoordinator_Factory(runnerProvider, resProvider);
  }

  public static ChooseCustomerCoordinator newInstance(ChooseCustomerScreen.Runner runner,
      Res res) {
    return new ChooseCustomerCoordinator(runner, res);
  }
}
