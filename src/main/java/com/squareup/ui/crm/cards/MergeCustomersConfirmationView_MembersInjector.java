/*
 * Fills the presenter field of a MergeCustomersConfirmationView. injectMembers asks the stored
 * provider for a presenter and passes it to injectPresenter, which assigns it straight to the
 * package-private field.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MergeCustomersConfirmationView_MembersInjector implements MembersInjector<MergeCustomersConfirmationView> {
  private final Provider<MergeCustomersConfirmationScreen.Presenter> presenterProvider;

  public MergeCustomersConfirmationView_MembersInjector(
      Provider<MergeCustomersConfirmationScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MergeCustomersConfirmationView> create(
      Provider<MergeCustomersConfirmationScreen.Presenter> presenterProvider) {
    return new MergeCustomersConfirmationView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MergeCustomersConfirmationView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The Object parameter is cast on assignment, so a value of another type fails here with
   * ClassCastException.
   */
  public static void injectPresenter(MergeCustomersConfirmationView instance, Object presenter) {
    instance.presenter = (MergeCustomersConfirmationScreen.Presenter) presenter;
  }
}
