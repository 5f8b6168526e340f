package com.squareup.consent

/**
 * Consent configurations for each product.
 */
interface ConsentConfiguration {

  /**
   * Mobile application ID used for consent.
   */
  fun getMobileAppId(): String
}
