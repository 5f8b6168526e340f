/*
 * Dagger members injector for MergeTicketView: injectMembers takes one presenter from the provider
 * on each call and writes it into the view's package-visible field. The static injectPresenter
 * accepts Object and casts it, so an argument of the wrong type fails with ClassCastException when
 * it is assigned.
 */
package com.squareup.ui.ticket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MergeTicketView_MembersInjector implements MembersInjector<MergeTicketView> {
  private final Provider<MergeTicketScreen.MergeTicketPresenter> presenterProvider;

  public MergeTicketView_MembersInjector(
      Provider<MergeTicketScreen.MergeTicketPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MergeTicketView> create(
      Provider<MergeTicketScreen.MergeTicketPresenter> presenterProvider) {
    return new MergeTicketView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MergeTicketView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MergeTicketView instance, Object presenter) {
    instance.presenter = (MergeTicketScreen.MergeTicketPresenter) presenter;
  }
}
