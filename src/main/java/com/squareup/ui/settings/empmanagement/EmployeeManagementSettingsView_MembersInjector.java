/*
 * Fills the two @Inject fields of EmployeeManagementSettingsView from providers. injectMembers
 * gets the presenter and then the features, and assigns each through a static helper. create is a
 * static way to build the injector.
 */
package com.squareup.ui.settings.empmanagement;

import com.squareup.settings.server.Features;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmployeeManagementSettingsView_MembersInjector
    implements MembersInjector<EmployeeManagementSettingsView> {
  private final Provider<EmployeeManagementSettingsScreen.Presenter> presenterProvider;

  private final Provider<Features> featuresProvider;

  public EmployeeManagementSettingsView_MembersInjector(
      Provider<EmployeeManagementSettingsScreen.Presenter> presenterProvider,
      Provider<Features> featuresProvider) {
    this.presenterProvider = presenterProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public void injectMembers(EmployeeManagementSettingsView instance) {
    // A new value is taken from each provider on every injection, so each injected view gets
    // whatever its provider hands out at that moment.
    injectPresenter(instance, presenterProvider.get());
    injectFeatures(instance, featuresProvider.get());
  }

  public static MembersInjector<EmployeeManagementSettingsView> create(
      Provider<EmployeeManagementSettingsScreen.Presenter> presenterProvider,
      Provider<Features> featuresProvider) {
    return new EmployeeManagementSettingsView_MembersInjector(presenterProvider, featuresProvider);
  }

  /**
   * The presenter arrives as Object and is cast on assignment. A value of any other type fails
   * here with ClassCastException.
   */
  public static void injectPresenter(
      EmployeeManagementSettingsView instance, Object presenter) {
    instance.presenter = (EmployeeManagementSettingsScreen.Presenter) presenter;
  }

  public static void injectFeatures(EmployeeManagementSettingsView instance, Features features) {
    instance.features = features;
  }
}
