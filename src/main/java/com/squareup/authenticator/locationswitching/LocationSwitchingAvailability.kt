package com.squareup.authenticator.locationswitching

/** Tells whether the signed-in merchant may switch to another of their locations. */
interface LocationSwitchingAvailability {
  val shouldAllowSwitchingLocation: Boolean
}
