/*
 * Fills CustomerManagementSettingsView's presenter field with a value fetched from a Provider.
 * injectMembers fetches one value per call, and injectPresenter performs the assignment.
 */
package com.squareup.crm.settings.customermanagement;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerManagementSettingsView_MembersInjector
    implements MembersInjector<CustomerManagementSettingsView> {
  private final Provider<CustomerManagementSettingsScreen.Presenter> presenterProvider;

  public CustomerManagementSettingsView_MembersInjector(
      Provider<CustomerManagementSettingsScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomerManagementSettingsView> create(
      Provider<CustomerManagementSettingsScreen.Presenter> presenterProvider) {
    return new CustomerManagementSettingsView_MembersInjector(presenterProvider);
  }

  /**
   * Fetches a value from the provider each time a view is injected.
   */
  @Override
  public void injectMembers(CustomerManagementSettingsView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The presenter arrives as Object and is cast, so a value of any other type throws
   * ClassCastException here.
   */
  public static void injectPresenter(CustomerManagementSettingsView instance, Object presenter) {
    instance.presenter = (CustomerManagementSettingsScreen.Presenter) presenter;
  }
}
