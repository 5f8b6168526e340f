/*
 * Supplies the Gatekeeper for the activity scope, choosing the jail-keeper implementation or the
 * placeholder one according to a flag.
 */
package com.squareup.jail.gatekeeper

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.gatekeeper.Gatekeeper
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealJailKeeperGatekeeperProvider @Inject constructor(
  private val gatekeeperJailFlags: RealGatekeeperJailFlags,
  private val placeholderJailKeeperGatekeeper: PlaceholderJailKeeperGatekeeper,
  private val realJailKeeperGatekeeper: RealJailKeeperGatekeeper
) : JailKeeperGatekeeperProvider {
  override val gatekeeper: Gatekeeper
    get() {
      // The flag's value is read on every access, so a change applies the next time gatekeeper is
      // read.
      return if (gatekeeperJailFlags.gatekeeperJailEnabled.value) {
        realJailKeeperGatekeeper
      } else {
        placeholderJailKeeperGatekeeper
      }
    }
}
