/*
 * Dagger factory that builds RealDisableLockscreenTimeoutWorker from a provider of
 * PasscodeEmployeeManagement. get asks the provider for an instance on every call and constructs a
 * new worker each time. create wraps a provider, and newInstance builds a worker directly from an
 * instance.
 */
package com.squareup.permissions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealDisableLockscreenTimeoutWorker_Factory implements Factory<RealDisableLockscreenTimeoutWorker> {
  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  public RealDisableLockscreenTimeoutWorker_Factory(
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider) {
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
  }

  @Override
  public RealDisableLockscreenTimeoutWorker get() {
    return newInstance(passcodeEmployeeManagementProvider.get());
  }

  public static RealDisableLockscreenTimeoutWorker_Factory create(
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider) {
    return new RealDisableLockscreenTimeoutWorker_Factory(passcodeEmployeeManagementProvider);
  }

  public static RealDisableLockscreenTimeoutWorker newInstance(
      PasscodeEmployeeManagement passcodeEmployeeManagement) {
    return new RealDisableLockscreenTimeoutWorker(passcodeEmployeeManagement);
  }
}
