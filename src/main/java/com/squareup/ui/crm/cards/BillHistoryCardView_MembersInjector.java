/*
 * Writes the presenter field of a BillHistoryCardView, taking one BillHistoryScreen presenter from
 * the provider on each injectMembers call.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillHistoryCardView_MembersInjector implements MembersInjector<BillHistoryCardView> {
  private final Provider<BillHistoryScreen.Presenter> presenterProvider;

  public BillHistoryCardView_MembersInjector(Provider<BillHistoryScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillHistoryCardView> create(Provider<BillHistoryScreen.Presenter> presenterProvider) {
    return new BillHistoryCardView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillHistoryCardView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BillHistoryCardView instance, Object presenter) {
    // The Object parameter is cast here, so passing any other type fails with ClassCastException.
    instance.presenter = (BillHistoryScreen.Presenter) presenter;
  }
}
