/*
 * Builds AllFrequentItemsScreen.Presenter for Dagger. create wraps the two providers, and each get
 * call pulls a Runner and a Res from them and hands both to newInstance, which calls the presenter
 * constructor directly.
 */
package com.squareup.ui.crm.cards;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllFrequentItemsScreen_Presenter_Factory implements Factory<AllFrequentItemsScreen.Presenter> {
  private final Provider<AllFrequentItemsScreen.Runner> runnerProvider;

  private final Provider<Res> resProvider;

  public AllFrequentItemsScreen_Presenter_Factory(Provider<AllFrequentItemsScreen.Runner> runnerProvider, Provider<Res> resProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
  }

  @Override
  public AllFrequentItemsScreen.Presenter get() {
    // The providers are read on every call, so whether two presenters share a Runner or Res is
    // decided by whoever supplies those providers.
    return newInstance(runnerProvider.get(), resProvider.get());
  }

  public static AllFrequentItemsScreen_Presenter_Factory create(Provider<AllFrequentItemsScreen.Runner> runnerProvider, Provider<Res> resProvider) {
    return new AllFrequentItemsScreen_Presenter_Factory(runnerProvider, resProvider);
  }

  public static AllFrequentItemsScreen.Presenter newInstance(AllFrequentItemsScreen.Runner runner, Res res) {
    return new AllFrequentItemsScreen.Presenter(runner, res);
  }
}
