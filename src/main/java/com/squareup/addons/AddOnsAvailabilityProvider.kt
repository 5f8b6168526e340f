package com.squareup.addons

import com.squareup.addons.model.AddOnIdentifier

/** Tells which add-ons this device can run. */
interface AddOnsAvailabilityProvider {
  fun isSupportedOnDevice(addOn: AddOnIdentifier): Boolean

  /** Whether the add-on is installed and may be used now. */
  fun isInstalledAndAvailable(addOn: AddOnIdentifier): Boolean
}
