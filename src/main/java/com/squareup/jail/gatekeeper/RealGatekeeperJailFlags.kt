/*
 * Exposes a read-only StateFlow of a jail flag that starts false.
 */
package com.squareup.jail.gatekeeper

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RealGatekeeperJailFlags @Inject constructor() {
  private val enabled: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
  val gatekeeperJailEnabled: StateFlow<Boolean> = enabled
}
