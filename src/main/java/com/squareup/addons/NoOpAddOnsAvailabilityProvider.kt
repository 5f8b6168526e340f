package com.squareup.addons

import com.squareup.addons.model.AddOnIdentifier
import javax.inject.Inject

/** This app offers no add-ons to install, so none is supported on the device or installed. */
class NoOpAddOnsAvailabilityProvider @Inject constructor() : AddOnsAvailabilityProvider {
  override fun isSupportedOnDevice(addOn: AddOnIdentifier): Boolean = false

  override fun isInstalledAndAvailable(addOn: AddOnIdentifier): Boolean = false
}
