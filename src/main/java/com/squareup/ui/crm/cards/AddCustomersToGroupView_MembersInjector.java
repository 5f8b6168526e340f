/*
 * Fills AddCustomersToGroupView's presenter field. injectMembers gets a presenter from the
 * provider and assigns it through injectPresenter, which can also be called directly.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCustomersToGroupView_MembersInjector implements MembersInjector<AddCustomersToGroupView> {
  private final Provider<AddCustomersToGroupScreen.Presenter> presenterProvider;

  public AddCustomersToGroupView_MembersInjector(
      Provider<AddCustomersToGroupScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddCustomersToGroupView> create(
      Provider<AddCustomersToGroupScreen.Presenter> presenterProvider) {
    return new AddCustomersToGroupView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddCustomersToGroupView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Accepts Object and casts, so any other type throws a ClassCastException here.
   */
  public static void injectPresenter(AddCustomersToGroupView instance, Object presenter) {
    instance.presenter = (AddCustomersToGroupScreen.Presenter) presenter;
  }
}
