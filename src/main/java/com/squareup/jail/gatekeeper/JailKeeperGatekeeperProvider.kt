package com.squareup.jail.gatekeeper

import com.squareup.gatekeeper.Gatekeeper

/** Hands out the gatekeeper that guards the app while the catalog sync jail holds it. */
interface JailKeeperGatekeeperProvider {
  val gatekeeper: Gatekeeper
}
