package com.squareup.consent.analytics

import com.squareup.consent.status.ConsentCategory
import kotlinx.coroutines.flow.StateFlow

/**
 * Represents the current consent status for a given category, readable synchronously.
 */
interface StatefulConsentStatus {
  /**
   * A sync accessor for a [StateFlow] containing whatever boolean was most recently
   * returned from the [com.squareup.consent.status.ConsentStatus]' flow of the same status.
   *
   * Initial values are all `true`.
   */
  fun hasConsent(category: ConsentCategory): StateFlow<Boolean>
}
