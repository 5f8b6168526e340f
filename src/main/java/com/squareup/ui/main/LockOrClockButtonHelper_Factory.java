/*
 * Dagger factory for LockOrClockButtonHelper that holds providers for its four dependencies. Each
 * get() requests one value from every provider in constructor order (EmployeeManagement,
 * BadMaybeSquareDeviceCheck, PasscodeEmployeeManagement, TimecardsLauncher). It then builds a new
 * helper with newInstance, so no helper is kept between calls.
 */
package com.squareup.ui.main;

import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.ui.timecards.api.TimecardsLauncher;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockOrClockButtonHelper_Factory implements Factory<LockOrClockButtonHelper> {
  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider;

  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  private final Provider<TimecardsLauncher> timecardsLauncherProvider;

  public LockOrClockButtonHelper_Factory(Provider<EmployeeManagement> employeeManagementProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<TimecardsLauncher> timecardsLauncherProvider) {
    this.employeeManagementProvider = employeeManagementProvider;
    this.badMaybeSquareDeviceCheckProvider = badMaybeSquareDeviceCheckProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
    this.timecardsLauncherProvider = timecardsLauncherProvider;
  }

  @Override
  public LockOrClockButtonHelper get() {
    // Values are pulled fresh on each call. Whether the same employee services come back each time
    // depends on the bindings behind the providers, not on this factory.
    return newInstance(employeeManagementProvider.get(), badMaybeSquareDeviceCheckProvider.get(), passcodeEmployeeManagementProvider.get(), timecardsLauncherProvider.get());
  }

  /**
   * create stores the providers only; no dependency is resolved until get() runs.
   */
  public static LockOrClockButtonHelper_Factory create(Provider<EmployeeManagement> employeeManagementProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<TimecardsLauncher> timecardsLauncherProvider) {
    return new LockOrClockButtonHelper_Factory(employeeManagementProvider, badMaybeSquareDeviceCheckProvider, passcodeEmployeeManagementProvider, timecardsLauncherProvider);
  }

  /**
   * Lets callers that already have all four dependencies build a helper without any providers.
   */
  public static LockOrClockButtonHelper newInstance(EmployeeManagement employeeManagement,
      BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      TimecardsLauncher timecardsLauncher) {
    return new LockOrClockButtonHelper(employeeManagement, badMaybeSquareDeviceCheck, passcodeEmployeeManagement, timecardsLauncher);
  }
}
