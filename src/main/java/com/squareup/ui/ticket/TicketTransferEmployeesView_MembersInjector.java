/*
 * Assigns TicketTransferEmployeesView's presenter field. injectMembers fetches one Presenter from
 * the provider on each call and stores it through the static injectPresenter.
 */
package com.squareup.ui.ticket;

import com.squareup.ui.ticket.TicketTransferEmployeesScreen.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketTransferEmployeesView_MembersInjector
    implements MembersInjector<TicketTransferEmployeesView> {
  private final Provider<Presenter> presenterProvider;

  public TicketTransferEmployeesView_MembersInjector(Provider<Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketTransferEmployeesView> create(
      Provider<Presenter> presenterProvider) {
    return new TicketTransferEmployeesView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TicketTransferEmployeesView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Takes Object and casts, so passing a non-Presenter throws ClassCastException before the field
   * is set.
   */
  public static void injectPresenter(TicketTransferEmployeesView instance, Object presenter) {
    instance.presenter = (Presenter) presenter;
  }
}
