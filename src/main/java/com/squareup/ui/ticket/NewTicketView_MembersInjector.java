/*
 * Fills the two injected fields of a NewTicketView from providers. Each injectMembers call asks
 * both providers for a value, the presenter first, and assigns it. The static setters assign a
 * single field directly, which works because both fields are package-visible.
 */
package com.squareup.ui.ticket;

import com.squareup.permissions.EmployeeManagementModeDecider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewTicketView_MembersInjector implements MembersInjector<NewTicketView> {
  private final Provider<NewTicketPresenter> presenterProvider;

  private final Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider;

  public NewTicketView_MembersInjector(
      Provider<NewTicketPresenter> presenterProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider) {
    this.presenterProvider = presenterProvider;
    this.employeeManagementModeDeciderProvider = employeeManagementModeDeciderProvider;
  }

  public static MembersInjector<NewTicketView> create(
      Provider<NewTicketPresenter> presenterProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider) {
    return new NewTicketView_MembersInjector(
        presenterProvider, employeeManagementModeDeciderProvider);
  }

  @Override
  public void injectMembers(NewTicketView instance) {
    // The providers are asked on every call, so whether two views share a presenter depends only
    // on the provider.
    injectPresenter(instance, presenterProvider.get());
    injectEmployeeManagementModeDecider(
        instance, employeeManagementModeDeciderProvider.get());
  }

  public static void injectPresenter(NewTicketView instance, NewTicketPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEmployeeManagementModeDecider(
      NewTicketView instance, EmployeeManagementModeDecider employeeManagementModeDecider) {
    instance.employeeManagementModeDecider = employeeManagementModeDecider;
  }
}
