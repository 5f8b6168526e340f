package com.squareup.consent.thirdparty

import com.squareup.consent.ConsentLocation

/**
 * Exposes specific details about a user's relationship with third party consent data and their
 * current location.
 */
interface ThirdPartyConsentDataProvider {

  /**
   * Returns `true` if, at this moment, the app should be actively requesting consent from the user
   * for various third party services.
   */
  val requiresConsentCollectionNow: Boolean

  /**
   * Returns `true` if the user has initiated interaction with a third party provided user
   * interface.
   */
  val hasInteractionWithThirdPartyUi: Boolean

  /**
   * The location of the user as reported by the third party, or `null` if unknown.
   */
  val consentLocation: ConsentLocation?
}
