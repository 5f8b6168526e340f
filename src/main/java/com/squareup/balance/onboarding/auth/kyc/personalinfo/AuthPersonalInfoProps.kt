/*
 * Inputs for the personal-info step: a toolbar title text model and the KYC onboarding data from
 * the auth settings.
 */
package com.squareup.balance.onboarding.auth.kyc.personalinfo

import com.squareup.balance.onboarding.auth.OnboardingAuthSettings
import com.squareup.ui.model.resources.TextModel

data class AuthPersonalInfoProps(
  val toolbarTitle: TextModel<CharSequence>,
  val onboardingData: OnboardingAuthSettings.RequiresAuthVerification.KycOnboardingData
)
