/*
 * Supplies EmployeeManagementButtonWorkflow objects for Dagger from two providers, a
 * TimecardsLauncher and a PasscodeEmployeeManagement. Building the factory, through the
 * constructor or create(), only stores the providers. Each get() pulls one value from each
 * provider and passes both to newInstance(), which calls the workflow constructor directly.
 */
package com.squareup.moreappletworkflow;

import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.ui.timecards.api.TimecardsLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeManagementButtonWorkflow_Factory implements Factory<EmployeeManagementButtonWorkflow> {
  private final Provider<TimecardsLauncher> timecardsLauncherProvider;

  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  public EmployeeManagementButtonWorkflow_Factory(
      Provider<TimecardsLauncher> timecardsLauncherProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider) {
    this.timecardsLauncherProvider = timecardsLauncherProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
  }

  @Override
  public EmployeeManagementButtonWorkflow get() {
    // Both providers are queried on every call, timecards launcher first and then passcode
    // management, because Java evaluates arguments left to right; nothing is cached here.
    return newInstance(timecardsLauncherProvider.get(), passcodeEmployeeManagementProvider.get());
  }

  public static EmployeeManagementButtonWorkflow_Factory create(
      Provider<TimecardsLauncher> timecardsLauncherProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider) {
    return new EmployeeManagementButtonWorkflow_Factory(timecardsLauncherProvider, passcodeEmployeeManagementProvider);
  }

  /**
   * Usable without Dagger when both dependencies are already in hand; they reach the constructor
   * in the same order.
   */
  public static EmployeeManagementButtonWorkflow newInstance(TimecardsLauncher timecardsLauncher,
      PasscodeEmployeeManagement passcodeEmployeeManagement) {
    return new EmployeeManagementButtonWorkflow(timecardsLauncher, passcodeEmployeeManagement);
  }
}
