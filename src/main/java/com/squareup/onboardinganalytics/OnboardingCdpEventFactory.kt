/*
 * Builds onboarding CDP analytics messages that carry shared base properties.
 */
package com.squareup.onboardinganalytics

import com.squareup.cdp.messages.CdpEntity
import com.squareup.cdp.messages.CdpMessage

object OnboardingCdpEventFactory {

  private val CDP_BASE_PROPS: HashMap<String, String> =
    hashMapOf("feature" to "Onboarding")

  /**
   * Tracks account creation against a merchant entity keyed by merchantToken, with the
   * feature=Onboarding property.
   */
  fun trackCreateAccount(merchantToken: String): CdpMessage.Track = CdpMessage.Track(
    CdpEntity.ofType("merchant", merchantToken),
    "Create Account",
    CDP_BASE_PROPS
  )
}
