/*
 * Builds NavigationBarEmployeeManagementWorkflow objects for Dagger from a TimecardsLauncher and a
 * PasscodeEmployeeManagement. Both arrive as providers that are held unresolved, so nothing is
 * fetched until get is called. Each get asks both providers and passes the results to newInstance,
 * which calls the workflow constructor with the launcher first. The static create does the same
 * wiring as the public constructor.
 */
package com.squareup.navigationbar.employeemanagement;

import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.ui.timecards.api.TimecardsLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationBarEmployeeManagementWorkflow_Factory
    implements Factory<NavigationBarEmployeeManagementWorkflow> {
  private final Provider<TimecardsLauncher> timecardsLauncherProvider;

  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  public NavigationBarEmployeeManagementWorkflow_Factory(
      Provider<TimecardsLauncher> timecardsLauncherProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider) {
    this.timecardsLauncherProvider = timecardsLauncherProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
  }

  @Override
  public NavigationBarEmployeeManagementWorkflow get() {
    // The launcher provider is asked first; if either provider throws, the exception propagates
    // and no workflow is built.
    return newInstance(
        timecardsLauncherProvider.get(), passcodeEmployeeManagementProvider.get());
  }

  public static NavigationBarEmployeeManagementWorkflow_Factory create(
      Provider<TimecardsLauncher> timecardsLauncherProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider) {
    return new NavigationBarEmployeeManagementWorkflow_Factory(
        timecardsLauncherProvider, passcodeEmployeeManagementProvider);
  }

  public static NavigationBarEmployeeManagementWorkflow newInstance(
      TimecardsLauncher timecardsLauncher, PasscodeEmployeeManagement passcodeEmployeeManagement) {
    return new NavigationBarEmployeeManagementWorkflow(
        timecardsLauncher, passcodeEmployeeManagement);
  }
}
