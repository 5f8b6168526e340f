/*
 * Dagger member injector that fills the dialog's presenter field. On each injectMembers call it
 * asks the Provider for a value and assigns it through injectPresenter.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddingCustomersToGroupDialog_MembersInjector implements MembersInjector<AddingCustomersToGroupDialog> {
  private final Provider<AddingCustomersToGroupPresenter> presenterProvider;

  public AddingCustomersToGroupDialog_MembersInjector(
      Provider<AddingCustomersToGroupPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddingCustomersToGroupDialog> create(
      Provider<AddingCustomersToGroupPresenter> presenterProvider) {
    return new AddingCustomersToGroupDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddingCustomersToGroupDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The parameter is typed Object and then cast, so passing anything other than an
   * AddingCustomersToGroupPresenter throws ClassCastException at the assignment.
   */
  public static void injectPresenter(AddingCustomersToGroupDialog instance, Object presenter) {
    instance.presenter = (AddingCustomersToGroupPresenter) presenter;
  }
}
