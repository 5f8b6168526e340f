/*
 * Fills the presenter field of a DeletingLoyaltyAccountDialog for Dagger. injectMembers takes one
 * presenter from the stored provider on each call and assigns it through the static
 * injectPresenter, which callers that already hold a presenter can also use directly.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeletingLoyaltyAccountDialog_MembersInjector implements MembersInjector<DeletingLoyaltyAccountDialog> {
  private final Provider<DeletingLoyaltyAccountPresenter> presenterProvider;

  public DeletingLoyaltyAccountDialog_MembersInjector(
      Provider<DeletingLoyaltyAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeletingLoyaltyAccountDialog> create(
      Provider<DeletingLoyaltyAccountPresenter> presenterProvider) {
    return new DeletingLoyaltyAccountDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeletingLoyaltyAccountDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DeletingLoyaltyAccountDialog instance,
      DeletingLoyaltyAccountPresenter presenter) {
    // Writes the field directly, so the dialog's presenter field must stay non-private and in this
    // package.
    instance.presenter = presenter;
  }
}
