/*
 * A Dagger members injector that fills BillHistoryDetailView's package-private presenter field.
 * Each injectMembers call asks the provider for a value, and the static injectPresenter lets other
 * injection code set the field from a value it already holds.
 */
package com.squareup.invoices.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillHistoryDetailView_MembersInjector
    implements MembersInjector<BillHistoryDetailView> {
  private final Provider<BillHistoryDetailScreen.Presenter> presenterProvider;

  public BillHistoryDetailView_MembersInjector(
      Provider<BillHistoryDetailScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillHistoryDetailView> create(
      Provider<BillHistoryDetailScreen.Presenter> presenterProvider) {
    return new BillHistoryDetailView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillHistoryDetailView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Takes Object and casts it, so a value of any other type fails with ClassCastException at
   * injection time.
   */
  public static void injectPresenter(
      BillHistoryDetailView instance,
      Object presenter) {
    instance.presenter = (BillHistoryDetailScreen.Presenter) presenter;
  }
}
