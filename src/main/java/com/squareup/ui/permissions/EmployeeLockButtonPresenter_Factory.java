/*
 * Dagger factory that builds EmployeeLockButtonPresenter from five providers, one for each
 * constructor parameter. The providers are stored at construction and queried only in get, so
 * dependencies are resolved at each request rather than up front. create wraps the constructor for
 * generated component code. newInstance is the single place that calls the presenter constructor,
 * with its parameters in the declared order.
 */
package com.squareup.ui.permissions;

import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.settings.server.Features;
import com.squareup.ui.main.LockOrClockButtonHelper;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeLockButtonPresenter_Factory implements Factory<EmployeeLockButtonPresenter> {
  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<LockOrClockButtonHelper> lockOrClockButtonHelperProvider;

  private final Provider<Res> resProvider;

  private final Provider<Features> featuresProvider;

  public EmployeeLockButtonPresenter_Factory(
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<LockOrClockButtonHelper> lockOrClockButtonHelperProvider,
      Provider<Res> resProvider,
      Provider<Features> featuresProvider) {
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.lockOrClockButtonHelperProvider = lockOrClockButtonHelperProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Each call pulls one value from every provider and builds a new presenter; whether callers
   * share a presenter depends on whoever holds this factory.
   */
  @Override
  public EmployeeLockButtonPresenter get() {
    return newInstance(passcodeEmployeeManagementProvider.get(), employeeManagementProvider.get(), lockOrClockButtonHelperProvider.get(), resProvider.get(), featuresProvider.get());
  }

  public static EmployeeLockButtonPresenter_Factory create(
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<LockOrClockButtonHelper> lockOrClockButtonHelperProvider,
      Provider<Res> resProvider,
      Provider<Features> featuresProvider) {
    return new EmployeeLockButtonPresenter_Factory(passcodeEmployeeManagementProvider, employeeManagementProvider, lockOrClockButtonHelperProvider, resProvider, featuresProvider);
  }

  /**
   * Takes dependencies that are already resolved and passes them to the constructor in the order
   * it declares.
   */
  public static EmployeeLockButtonPresenter newInstance(
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      EmployeeManagement employeeManagement,
      LockOrClockButtonHelper lockOrClockButtonHelper, Res res, Features features) {
    return new EmployeeLockButtonPresenter(passcodeEmployeeManagement, employeeManagement, lockOrClockButtonHelper, res, features);
  }
}
