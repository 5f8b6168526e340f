package com.squareup.jail

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.jail.gatekeeper.RealGatekeeperJailFlags
import com.squareup.jail.workflow.JailWorkflowRunner
import com.squareup.jailkeeper.JailKeeper
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealLegacyJailScreenChecker @Inject constructor(
  private val jailKeeper: JailKeeper,
  private val jailFlags: RealGatekeeperJailFlags
) : LegacyJailScreenChecker {

  /**
   * Attempts to synchronize catalog data synchronously if needed, returning any screens that
   * should be shown when sync fails.
   *
   * If the Gatekeeper jail is enabled, this function won't attempt to sync catalog data and
   * will return null.
   */
  override fun syncAndShowJailScreenIfNeeded(): ContainerTreeKey? {
    // Checked first, so no sync is attempted while the gatekeeper jail is enabled.
    if (jailFlags.gatekeeperJailEnabled.value) {
      return null
    }

    // Any locked state after the sync attempt shows the jail bootstrap screen. Otherwise the
    // result is null, and no screen is shown.
    return if (jailKeeper.foregroundSyncIfNeeded().isLocked) {
      JailWorkflowRunner.BootstrapScreen
    } else {
      null
    }
  }
}
