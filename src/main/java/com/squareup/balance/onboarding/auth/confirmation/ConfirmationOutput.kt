/*
 * Outputs of the confirmation step: move forward, or go back carrying the screen data along.
 */
package com.squareup.balance.onboarding.auth.confirmation

import com.squareup.balance.onboarding.auth.kyb.KybScreenData

sealed interface ConfirmationOutput {
  object NextFromConfirmation : ConfirmationOutput
  data class BackFromConfirmation(val screenData: KybScreenData) : ConfirmationOutput
}
