package com.squareup.addons

import com.squareup.addons.model.AddOnIdentifier

/** Tells which add-ons this device can run. */
interface AddOnsAvailabilityProvider {
  fun isSupportedOnDevice(addOn: AddOnIdentifier): Boolean
}
