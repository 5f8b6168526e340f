/*
 * Dagger members injector for DeletingCustomersDialog. Each injectMembers call takes a presenter
 * from the provider and assigns it to the dialog's presenter field.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeletingCustomersDialog_MembersInjector
    implements MembersInjector<DeletingCustomersDialog> {
  private final Provider<DeletingCustomersPresenter> presenterProvider;

  public DeletingCustomersDialog_MembersInjector(
      Provider<DeletingCustomersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeletingCustomersDialog> create(
      Provider<DeletingCustomersPresenter> presenterProvider) {
    return new DeletingCustomersDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeletingCustomersDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Casts the Object argument to DeletingCustomersPresenter, so any other type throws a
   * ClassCastException.
   */
  public static void injectPresenter(DeletingCustomersDialog instance, Object presenter) {
    instance.presenter = (DeletingCustomersPresenter) presenter;
  }
}
