/*
 * Binds CoreGatekeepers in the logged-out scope to an empty list, so no gatekeeper runs while
 * logged out.
 */
package com.squareup.gatekeeper.loggedout

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.gatekeeper.CoreGatekeepers
import com.squareup.gatekeeper.Gatekeeper
import com.squareup.loggedout.LoggedOutScope
import javax.inject.Inject

@ContributesBinding(LoggedOutScope::class)
class LoggedOutCoreGatekeepers @Inject constructor() : CoreGatekeepers {
  override val inOrderOfPriority: List<Gatekeeper> = emptyList()
}
