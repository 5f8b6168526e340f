/*
 * Requests a location switch by emitting Unit on the gatekeeper's onSwitchLocations, using tryEmit
 * so the call never suspends.
 */
package com.squareup.authenticator.locationswitching

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import javax.inject.Inject

@ContributesBinding(scope = ActivityScope::class)
internal class RealLocationSwitchingStarter @Inject constructor(
  private val gatekeeper: LocationSwitchingGatekeeper
) : LocationSwitchingStarter {

  override fun startLocationSwitch() {
    gatekeeper.onSwitchLocations.tryEmit(Unit)
  }
}
