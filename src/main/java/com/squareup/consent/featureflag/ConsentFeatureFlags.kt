package com.squareup.consent.featureflag

import kotlinx.coroutines.flow.StateFlow

/**
 * Read-only view; each flow replays its current value to new collectors.
 */
interface ConsentFeatureFlags {
  /** Should initialize consent library. */
  val shouldInitializeConsentLibrary: StateFlow<Boolean>

  /** Should enable consent handling. */
  val shouldEnableConsentHandlingFeatures: StateFlow<Boolean>
}
