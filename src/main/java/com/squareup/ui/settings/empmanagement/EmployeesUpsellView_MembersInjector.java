/*
 * Fills EmployeesUpsellView's presenter field for Dagger: injectMembers takes one presenter from
 * the provider and passes it to injectPresenter, which casts it and assigns it straight to the
 * package-visible field.
 */
package com.squareup.ui.settings.empmanagement;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmployeesUpsellView_MembersInjector implements MembersInjector<EmployeesUpsellView> {
  private final Provider<EmployeesUpsellScreen.Presenter> presenterProvider;

  public EmployeesUpsellView_MembersInjector(
      Provider<EmployeesUpsellScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmployeesUpsellView> create(
      Provider<EmployeesUpsellScreen.Presenter> presenterProvider) {
    return new EmployeesUpsellView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EmployeesUpsellView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EmployeesUpsellView instance,
      Object presenter) {
    // The parameter is typed Object, so a value of the wrong type fails here with a
    // ClassCastException.
    instance.presenter = (EmployeesUpsellScreen.Presenter) presenter;
  }
}
