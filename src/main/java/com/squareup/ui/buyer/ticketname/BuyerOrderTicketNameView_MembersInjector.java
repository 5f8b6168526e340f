/*
 * Sets BuyerOrderTicketNameView's presenter field from a Provider, fetching one presenter per
 * injectMembers call and assigning it directly; because the assignment happens from this class,
 * the field cannot be private.
 */
package com.squareup.ui.buyer.ticketname;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyerOrderTicketNameView_MembersInjector implements MembersInjector<BuyerOrderTicketNameView> {
  private final Provider<BuyerOrderTicketNamePresenter> presenterProvider;

  public BuyerOrderTicketNameView_MembersInjector(
      Provider<BuyerOrderTicketNamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BuyerOrderTicketNameView> create(
      Provider<BuyerOrderTicketNamePresenter> presenterProvider) {
    return new BuyerOrderTicketNameView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BuyerOrderTicketNameView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      BuyerOrderTicketNameView instance,
      BuyerOrderTicketNamePresenter presenter) {
    // Plain field assignment with no null check; injecting the same view twice replaces the
    // earlier presenter.
    instance.presenter = presenter;
  }
}
