/*
 * Result of the error-editing step: retry with the given personas and business, or leave the flow.
 */
package com.squareup.balance.onboarding.auth.submit.edit

import com.squareup.balance.onboarding.auth.Persona
import com.squareup.protos.bbqualifier.KybBusiness

sealed interface EditErrorOutput {
  data class TryAgain(val personas: List<Persona>, val business: KybBusiness) : EditErrorOutput
  object ExitKybFlow : EditErrorOutput
}
