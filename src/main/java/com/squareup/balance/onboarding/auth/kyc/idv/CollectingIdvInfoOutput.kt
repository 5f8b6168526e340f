/*
 * Results the info-collecting flow reports to its parent: either the verification settings once
 * the info is collected, or a back exit that carries no data.
 */
package com.squareup.balance.onboarding.auth.kyc.idv

import com.squareup.balance.onboarding.auth.OnboardingAuthSettings

sealed interface CollectingIdvInfoOutput {
  data class CollectedIdvInfo(
    val onboardingSettings: OnboardingAuthSettings.RequiresAuthVerification
  ) : CollectingIdvInfoOutput

  object BackFromIdvInfoFlow : CollectingIdvInfoOutput
}
