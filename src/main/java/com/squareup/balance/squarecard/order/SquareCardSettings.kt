package com.squareup.balance.squarecard.order

import android.os.Parcelable
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings
import com.squareup.balance.squarecard.customization.CardCustomizationSettings
import kotlinx.parcelize.Parcelize

/**
 * Ordering is refused when the owner name is empty or whitespace only. Auth approval is checked
 * separately, so a card can be valid yet unapproved.
 */
@Parcelize
data class SquareCardSettings(
  val cardCustomizationSettings: CardCustomizationSettings,
  val authSettings: OnboardingAuthSettings,
  val requiresTwoFactorEnrollment: Boolean
) : Parcelable {

  /**
   * Returns `true` if the settings are valid for issuing a Card.
   */
  val isValidForCardOrdering: Boolean
    get() = cardCustomizationSettings.ownerName.isNotBlank()

  /**
   * Returns `true` if the settings have been approved for issuing a Card.
   */
  val isAuthApproved: Boolean
    get() = authSettings is OnboardingAuthSettings.AuthPassedSuccessfully
}
