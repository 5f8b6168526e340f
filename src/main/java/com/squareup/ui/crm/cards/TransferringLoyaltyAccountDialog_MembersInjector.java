/*
 * Fills TransferringLoyaltyAccountDialog's injected presenter field from a Provider. Each
 * injectMembers call resolves one presenter and assigns it through injectPresenter.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferringLoyaltyAccountDialog_MembersInjector implements MembersInjector<TransferringLoyaltyAccountDialog> {
  private final Provider<TransferringLoyaltyAccountPresenter> presenterProvider;

  public TransferringLoyaltyAccountDialog_MembersInjector(
      Provider<TransferringLoyaltyAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransferringLoyaltyAccountDialog> create(
      Provider<TransferringLoyaltyAccountPresenter> presenterProvider) {
    return new TransferringLoyaltyAccountDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransferringLoyaltyAccountDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which requires it to stay non-private and in the same package as
   * this class.
   */
  public static void injectPresenter(TransferringLoyaltyAccountDialog instance,
      TransferringLoyaltyAccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
