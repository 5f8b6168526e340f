/*
 * Dagger factory for LoggedInCoreGatekeepers. It holds seven providers: the jail keeper, system
 * permissions, passcode, PTS compliance, sign-out and app-upgrade-notification gatekeepers, plus
 * Features. The static create method only stores the providers. Each get call resolves every
 * provider and passes the results to newInstance, which calls the constructor directly. Nothing is
 * cached, so each get returns a new LoggedInCoreGatekeepers.
 */
package com.squareup.gatekeeper.loggedin;

import com.squareup.gatekeeper.notification.AppUpgradeNotificationGatekeeper;
import com.squareup.jail.gatekeeper.JailKeeperGatekeeperProvider;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggedInCoreGatekeepers_Factory implements Factory<LoggedInCoreGatekeepers> {
  /**
   * Supplies a JailKeeperGatekeeperProvider object itself, not a gatekeeper built from it;
   * newInstance passes it on as the first constructor argument.
   */
  private final Provider<JailKeeperGatekeeperProvider> jailKeeperProvider;

  private final Provider<SystemPermissionsGatekeeper> systemPermissionsProvider;

  private final Provider<PasscodeGatekeeper> passcodesProvider;

  private final Provider<PtsComplianceGatekeeper> ptsProvider;

  private final Provider<SignOutGateKeeper> signOutProvider;

  private final Provider<AppUpgradeNotificationGatekeeper> appUpgradeNotificationProvider;

  private final Provider<Features> featuresProvider;

  public LoggedInCoreGatekeepers_Factory(
      Provider<JailKeeperGatekeeperProvider> jailKeeperProvider,
      Provider<SystemPermissionsGatekeeper> systemPermissionsProvider,
      Provider<PasscodeGatekeeper> passcodesProvider,
      Provider<PtsComplianceGatekeeper> ptsProvider,
      Provider<SignOutGateKeeper> signOutProvider,
      Provider<AppUpgradeNotificationGatekeeper> appUpgradeNotificationProvider,
      Provider<Features> featuresProvider
  ) {
    this.jailKeeperProvider = jailKeeperProvider;
    this.systemPermissionsProvider = systemPermissionsProvider;
    this.passcodesProvider = passcodesProvider;
    this.ptsProvider = ptsProvider;
    this.signOutProvider = signOutProvider;
    this.appUpgradeNotificationProvider = appUpgradeNotificationProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public LoggedInCoreGatekeepers get() {
    // Java evaluates the arguments left to right, so the providers are resolved in constructor
    // parameter order, jail keeper first and Features last; a provider that throws stops the ones
    // after it from being resolved.
    return newInstance(jailKeeperProvider.get(), systemPermissionsProvider.get(), passcodesProvider.get(), ptsProvider.get(), signOutProvider.get(), appUpgradeNotificationProvider.get(), featuresProvider.get());
  }

  public static LoggedInCoreGatekeepers_Factory create(
      Provider<JailKeeperGatekeeperProvider> jailKeeperProvider,
      Provider<SystemPermissionsGatekeeper> systemPermissionsProvider,
      Provider<PasscodeGatekeeper> passcodesProvider,
      Provider<PtsComplianceGatekeeper> ptsProvider,
      Provider<SignOutGateKeeper> signOutProvider,
      Provider<AppUpgradeNotificationGatekeeper> appUpgradeNotificationProvider,
      Provider<Features> featuresProvider) {
    return new LoggedInCoreGatekeepers_Factory(jailKeeperProvider, systemPermissionsProvider, passcodesProvider, ptsProvider, signOutProvider, appUpgradeNotificationProvider, featuresProvider);
  }

  /**
   * Argument order here must match the LoggedInCoreGatekeepers constructor exactly; get and create
   * keep that same order for their providers.
   */
  public static LoggedInCoreGatekeepers newInstance(JailKeeperGatekeeperProvider jailKeeper,
      SystemPermissionsGatekeeper systemPermissions, PasscodeGatekeeper passcodes,
      PtsComplianceGatekeeper pts, SignOutGateKeeper signOut,
      AppUpgradeNotificationGatekeeper appUpgradeNotification, Features features) {
    return new LoggedInCoreGatekeepers(jailKeeper, systemPermissions, passcodes, pts, signOut, appUpgradeNotification, features);
  }
}
