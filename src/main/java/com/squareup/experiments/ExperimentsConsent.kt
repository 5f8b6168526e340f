package com.squareup.experiments

import kotlinx.coroutines.flow.StateFlow

/** Whether the user lets the app put them in experiments. */
interface ExperimentsConsent {
  val hasConsentForExperimentation: StateFlow<Boolean>
}
