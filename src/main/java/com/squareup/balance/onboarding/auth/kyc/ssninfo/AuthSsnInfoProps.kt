/*
 * Input to the SSN step: the toolbar title and the KYC onboarding data for this verification.
 */
package com.squareup.balance.onboarding.auth.kyc.ssninfo

import com.squareup.balance.onboarding.auth.OnboardingAuthSettings
import com.squareup.ui.model.resources.TextModel

internal data class AuthSsnInfoProps(
  val toolbarTitle: TextModel<CharSequence>,
  val onboardingData: OnboardingAuthSettings.RequiresAuthVerification.KycOnboardingData
)
