/*
 * Builds BillHistoryScreen.Presenter instances for injection. Each get() pulls a Runner from the
 * supplied provider and passes it to newInstance, which calls the Presenter constructor, so every
 * get() yields a new Presenter.
 */
package com.squareup.ui.crm.cards;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillHistoryScreen_Presenter_Factory implements Factory<BillHistoryScreen.Presenter> {
  private final Provider<BillHistoryScreen.Runner> runnerProvider;

  public BillHistoryScreen_Presenter_Factory(Provider<BillHistoryScreen.Runner> runnerProvider) {
    this.runnerProvider = runnerProvider;
  }

  @Override
  public BillHistoryScreen.Presenter get() {
    return newInstance(runnerProvider.get());
  }

  public static BillHistoryScreen_Presenter_Factory create(
      Provider<BillHistoryScreen.Runner> runnerProvider) {
    return new BillHistoryScreen_Presenter_Factory(runnerProvider);
  }

  public static BillHistoryScreen.Presenter newInstance(BillHistoryScreen.Runner runner) {
    return new BillHistoryScreen.Presenter(runner);
  }
}
