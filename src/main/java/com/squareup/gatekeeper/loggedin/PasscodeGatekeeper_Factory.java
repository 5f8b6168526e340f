/*
 * Dagger factory for PasscodeGatekeeper, built from providers of Gatekeeping, LockScreenMonitor,
 * PermissionScreenWorkflow and LockScreenWorkflow. The static create method only stores the four
 * providers. Each get call resolves all of them and passes the results to newInstance, which calls
 * the constructor directly. No instance is cached here, so every get returns a new gatekeeper.
 */
package com.squareup.gatekeeper.loggedin;

import com.squareup.gatekeeper.Gatekeeping;
import com.squareup.permissions.ui.LockScreenMonitor;
import com.squareup.teammanagement.auth.lockscreen.LockScreenWorkflow;
import com.squareup.teammanagement.auth.permissionscreen.PermissionScreenWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasscodeGatekeeper_Factory implements Factory<PasscodeGatekeeper> {
  private final Provider<Gatekeeping> gatekeepingProvider;

  private final Provider<LockScreenMonitor> lockScreenMonitorProvider;

  private final Provider<PermissionScreenWorkflow> permissionScreenWorkflowProvider;

  private final Provider<LockScreenWorkflow> lockScreenWorkflowProvider;

  public PasscodeGatekeeper_Factory(
      Provider<Gatekeeping> gatekeepingProvider,
      Provider<LockScreenMonitor> lockScreenMonitorProvider,
      Provider<PermissionScreenWorkflow> permissionScreenWorkflowProvider,
      Provider<LockScreenWorkflow> lockScreenWorkflowProvider
  ) {
    this.gatekeepingProvider = gatekeepingProvider;
    this.lockScreenMonitorProvider = lockScreenMonitorProvider;
    this.permissionScreenWorkflowProvider = permissionScreenWorkflowProvider;
    this.lockScreenWorkflowProvider = lockScreenWorkflowProvider;
  }

  @Override
  public PasscodeGatekeeper get() {
    // Providers are resolved left to right in constructor order, Gatekeeping first and
    // LockScreenWorkflow last.
    return newInstance(gatekeepingProvider.get(), lockScreenMonitorProvider.get(), permissionScreenWorkflowProvider.get(), lockScreenWorkflowProvider.get());
  }

  public static PasscodeGatekeeper_Factory create(
      Provider<Gatekeeping> gatekeepingProvider,
      Provider<LockScreenMonitor> lockScreenMonitorProvider,
      Provider<PermissionScreenWorkflow> permissionScreenWorkflowProvider,
      Provider<LockScreenWorkflow> lockScreenWorkflowProvider) {
    return new PasscodeGatekeeper_Factory(gatekeepingProvider, lockScreenMonitorProvider, permissionScreenWorkflowProvider, lockScreenWorkflowProvider);
  }

  /**
   * Parameter order matches the PasscodeGatekeeper constructor; the two workflow parameters must
   * keep permission screen before lock screen.
   */
  public static PasscodeGatekeeper newInstance(Gatekeeping gatekeeping,
      LockScreenMonitor lockScreenMonitor, PermissionScreenWorkflow permissionScreenWorkflow,
      LockScreenWorkflow lockScreenWorkflow) {
    return new PasscodeGatekeeper(gatekeeping, lockScreenMonitor, permissionScreenWorkflow, lockScreenWorkflow);
  }
}
