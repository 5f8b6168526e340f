/*
 * Parcelable choice of where a logged-out user goes once consent is given: account creation, or
 * onboarding with the variant and params needed to start it.
 */
package com.squareup.consent.loggedout

import android.os.Parcelable
import com.squareup.onboarding.OnboardingStarter
import com.squareup.onboarding.OnboardingType
import kotlinx.parcelize.Parcelize

sealed class LoggedOutDestinationAfterConsent : Parcelable {

  /**
   * User should be routed to account creation flow after consent.
   */
  @Parcelize
  data class CreateAccount(val cancelOnBack: Boolean) : LoggedOutDestinationAfterConsent()

  /**
   * Carries everything needed to start onboarding once consent is recorded.
   */
  @Parcelize
  data class Onboarding(
    val variant: OnboardingType.Variant,
    val params: OnboardingStarter.OnboardingParams
  ) : LoggedOutDestinationAfterConsent()
}
