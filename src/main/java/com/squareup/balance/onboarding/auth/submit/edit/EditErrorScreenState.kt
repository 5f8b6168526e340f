/*
 * Which view the error-editing step shows: the summary list by default, or an editor for one
 * persona or for the business, each carrying its own validation errors.
 */
package com.squareup.balance.onboarding.auth.submit.edit

import com.squareup.address.Address
import com.squareup.balance.onboarding.auth.Persona
import com.squareup.balance.onboarding.auth.kyb.persona.PersonaScreenMode
import com.squareup.protos.bbqualifier.KybValidationError

internal sealed interface EditErrorScreenState {
  object Default : EditErrorScreenState
  data class EditPersona(
    val personaScreenMode: PersonaScreenMode,
    val persona: Persona,
    val errorList: List<KybValidationError>
  ) : EditErrorScreenState
  data class EditBusiness(
    val businessAddress: Address,
    val ein: String,
    val errorList: List<KybValidationError>
  ) : EditErrorScreenState
}
