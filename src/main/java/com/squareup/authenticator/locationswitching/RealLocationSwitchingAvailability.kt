/*
 * Permits switching location only when the CAN_SWITCH_UNITS feature is enabled and the account
 * status carries no device credential.
 */
package com.squareup.authenticator.locationswitching

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class RealLocationSwitchingAvailability @Inject constructor(
  private val accountStatusResponse: AccountStatusResponse,
  private val features: Features
) : LocationSwitchingAvailability {
  override val shouldAllowSwitchingLocation: Boolean
    get() {
      // Both conditions are evaluated again on every read; nothing is cached.
      return (
        features.isEnabled(Feature.CAN_SWITCH_UNITS) &&
            accountStatusResponse.device_credential == null
        )
    }
}
