/*
 * Parcelable state of the info-collecting flow. It pairs the verification settings with the screen
 * being shown, so both survive being saved and restored.
 */
package com.squareup.balance.onboarding.auth.kyc.idv

import android.os.Parcelable
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings
import com.squareup.balance.onboarding.auth.kyc.MissingAuthField
import kotlinx.parcelize.Parcelize

@Parcelize
data class CollectingIdvInfoState(
  val onboardingSettings: OnboardingAuthSettings.RequiresAuthVerification,
  val screenState: CollectingIdvInfoScreenState
) : Parcelable {

  sealed interface CollectingIdvInfoScreenState : Parcelable {
    @Parcelize
    object ShowingPersonalInfo : CollectingIdvInfoScreenState

    @Parcelize
    object ShowingSsnInfo : CollectingIdvInfoScreenState

    /**
     * Carries the field to report, and that field's title and message resources decide the dialog
     * text.
     */
    @Parcelize
    data class NotifyingMissingField(val missingField: MissingAuthField) : CollectingIdvInfoScreenState
  }
}
