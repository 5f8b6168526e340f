/*
 * Dagger factory for SystemPermissionsGatekeeper, built from a Gatekeeping provider and a
 * SystemPermissionsPresenter provider. Each get call resolves both providers, Gatekeeping first,
 * and constructs a new gatekeeper through newInstance. The static create method only wraps the
 * providers.
 */
package com.squareup.gatekeeper.loggedin;

import com.squareup.gatekeeper.Gatekeeping;
import com.squareup.ui.systempermissions.SystemPermissionsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemPermissionsGatekeeper_Factory
    implements Factory<SystemPermissionsGatekeeper> {
  private final Provider<Gatekeeping> gatekeepingProvider;

  /**
   * Supplies the presenter that newInstance passes as the constructor's systemPermissions
   * argument.
   */
  private final Provider<SystemPermissionsPresenter> systemPermissionsProvider;

  public SystemPermissionsGatekeeper_Factory(
      Provider<Gatekeeping> gatekeepingProvider,
      Provider<SystemPermissionsPresenter> systemPermissionsProvider
  ) {
    this.gatekeepingProvider = gatekeepingProvider;
    this.systemPermissionsProvider = systemPermissionsProvider;
  }

  @Override
  public SystemPermissionsGatekeeper get() {
    return newInstance(gatekeepingProvider.get(), systemPermissionsProvider.get());
  }

  public static SystemPermissionsGatekeeper_Factory create(
      Provider<Gatekeeping> gatekeepingProvider,
      Provider<SystemPermissionsPresenter> systemPermissionsProvider) {
    return new SystemPermissionsGatekeeper_Factory(gatekeepingProvider, systemPermissionsProvider);
  }

  public static SystemPermissionsGatekeeper newInstance(Gatekeeping gatekeeping,
      SystemPermissionsPresenter systemPermissions) {
    return new SystemPermissionsGatekeeper(gatekeeping, systemPermissions);
  }
}
