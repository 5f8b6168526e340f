package com.squareup.consent

import kotlinx.coroutines.flow.StateFlow
import mortar.Scoped

/**
 * Extends Scoped, so implementations get enter and exit callbacks from the Mortar scope that holds
 * them.
 */
interface LatestConsentData : Scoped {
  /** [StateFlow] that emits the value of [ConsentLocation] to use. */
  val consentLocation: StateFlow<ConsentLocation?>

  /** [StateFlow] that emits whether to prompt for consent using a banner. */
  val shouldShowConsentBanner: StateFlow<Boolean>

  /** [StateFlow] that emits if this user is currently subject to consent handling. */
  val isSubjectToConsentHandling: StateFlow<Boolean>
}
