/*
 * Stores trusted device details and returns the active ones as a map keyed by string.
 */
package com.squareup.ui.login

import com.squareup.protos.multipass.common.TrustedDeviceDetails

interface TrustedDeviceDetailsStore {
  fun activeTrustedDeviceDetails(): Map<String, TrustedDeviceDetails>

  fun saveTrustedDeviceDetails(details: TrustedDeviceDetails)
}
