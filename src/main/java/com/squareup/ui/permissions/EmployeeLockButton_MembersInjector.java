/*
 * Dagger members injector for EmployeeLockButton that fills its presenter and device fields from
 * two providers. Both fields are package-private and non-final, so the static inject methods can
 * assign them directly.
 */
package com.squareup.ui.permissions;

import com.squareup.util.Device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmployeeLockButton_MembersInjector implements MembersInjector<EmployeeLockButton> {
  private final Provider<EmployeeLockButtonPresenter> presenterProvider;
  private final Provider<Device> deviceProvider;

  public EmployeeLockButton_MembersInjector(Provider<EmployeeLockButtonPresenter> presenterProvider,
      Provider<Device> deviceProvider) {
    this.presenterProvider = presenterProvider;
    this.deviceProvider = deviceProvider;
  }

  public static MembersInjector<EmployeeLockButton> create(
      Provider<EmployeeLockButtonPresenter> presenterProvider, Provider<Device> deviceProvider) {
    return new EmployeeLockButton_MembersInjector(presenterProvider, deviceProvider);
  }

  @Override
  public void injectMembers(EmployeeLockButton instance) {
    // The presenter is resolved and set first, then the device; each injection queries each
    // provider once.
    injectPresenter(instance, presenterProvider.get());
    injectDevice(instance, deviceProvider.get());
  }

  public static void injectPresenter(EmployeeLockButton instance,
      EmployeeLockButtonPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDevice(EmployeeLockButton instance, Device device) {
    instance.device = device;
  }
}
