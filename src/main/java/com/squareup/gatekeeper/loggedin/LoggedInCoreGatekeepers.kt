package com.squareup.gatekeeper.loggedin

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.gatekeeper.CoreGatekeepers
import com.squareup.gatekeeper.Gatekeeper
import com.squareup.gatekeeper.notification.AppUpgradeNotificationGatekeeper
import com.squareup.jail.gatekeeper.JailKeeperGatekeeperProvider
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import javax.inject.Inject

/**
 * The core gatekeepers checked after being signed in, in order of priority:
 * 1. App upgrade notification.
 * 2. PTS compliance.
 * 3. Jail keeper.
 * 4. Screens requiring permissions granted at the device level.
 * 5. Screens required to unlock the device locally with a passcode.
 * 6. Sign out, when signing out from the More tab is enabled.
 */
@ContributesBinding(ActivityScope::class)
class LoggedInCoreGatekeepers @Inject constructor(
  private val jailKeeper: JailKeeperGatekeeperProvider,
  private val systemPermissions: SystemPermissionsGatekeeper,
  private val passcodes: PasscodeGatekeeper,
  private val pts: PtsComplianceGatekeeper,
  private val signOut: SignOutGateKeeper,
  private val appUpgradeNotification: AppUpgradeNotificationGatekeeper,
  private val features: Features
) : CoreGatekeepers {
  /**
   * A getter, so the feature flag is read again on every access and the list always reflects its
   * current value.
   */
  override val inOrderOfPriority: List<Gatekeeper>
    get() {
      val optionalGatekeepers =
          if (features.isEnabled(Feature.CAN_SIGNOUT_FROM_MORE_TAB)) listOf(signOut) else emptyList()
      // Concatenation order is the priority order, highest first; the sign-out gatekeeper, when
      // enabled, always comes last.
      return listOf(appUpgradeNotification) + listOf(pts) +
          listOf(jailKeeper.gatekeeper, systemPermissions, passcodes) +
          optionalGatekeepers
    }
}
