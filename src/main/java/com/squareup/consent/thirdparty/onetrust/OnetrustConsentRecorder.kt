package com.squareup.consent.thirdparty.onetrust

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.squareup.consent.ConsentRecorder
import javax.inject.Inject

/**
 * OneTrust implementation of user app level preferences for consent collections.
 */
class OnetrustConsentRecorder @Inject constructor(private val onetrust: OTPublishersHeadlessSDK) :
  ConsentRecorder {
  /**
   * Communicates to OneTrust SDK the explicit consent provided by the user for all categories.
   */
  override fun provideConsentForAllCategories() {
    // The string is passed as-is to saveConsent; changing it changes what OneTrust records for
    // this interaction.
    onetrust.saveConsent("Banner - Allow All")
  }
}
