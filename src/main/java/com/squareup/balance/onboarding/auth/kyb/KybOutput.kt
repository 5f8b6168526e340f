package com.squareup.balance.onboarding.auth.kyb

import com.squareup.balance.onboarding.auth.ConfirmPrevState
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.RequiresAuthVerification.KybOnboardingData

/**
 * Outputs of the KYB flow.
 */
sealed interface KybOutput {

  /**
   * User went back out of the KYB flow.
   */
  data class BackFromKybFlow(val kybOnboardingData: KybOnboardingData) : KybOutput

  /**
   * Continue to the confirmation step with the collected data.
   */
  data class GoToConfirm(
    val kybOnboardingData: KybOnboardingData,
    val prevState: ConfirmPrevState,
    val screenData: KybScreenData = KybScreenData()
  ) : KybOutput
}
