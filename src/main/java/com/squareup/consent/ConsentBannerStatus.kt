package com.squareup.consent

import kotlinx.coroutines.flow.Flow

/** Provides information about the status of the consent banner. **/
interface ConsentBannerStatus {
  /**
   * Emits true if the app should prompt for consent.
   */
  val shouldPromptForConsent: Flow<Boolean>
}
