package com.squareup.balance.onboarding.auth.kyb

import com.squareup.address.Address
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.RequiresAuthVerification.KybOnboardingData
import com.squareup.balance.onboarding.auth.kyb.KybState.KybScreenState

/**
 * Input properties for the KYB flow.
 */
data class KybProps(
  val kybOnboardingData: KybOnboardingData,
  val personalAddress: Address,
  val initialState: KybScreenState = KybScreenState.ReviewBusinessInfo,
  val screenData: KybScreenData = KybScreenData()
)
