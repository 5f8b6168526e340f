/*
 * Confirmation step input: the KYB data supplies the owner's legal name, and the screen data is
 * handed back on back.
 */
package com.squareup.balance.onboarding.auth.confirmation

import com.squareup.balance.onboarding.auth.OnboardingAuthSettings
import com.squareup.balance.onboarding.auth.kyb.KybScreenData

data class ConfirmationProps(
  val kybData: OnboardingAuthSettings.RequiresAuthVerification.KybOnboardingData,
  val screenData: KybScreenData
)
