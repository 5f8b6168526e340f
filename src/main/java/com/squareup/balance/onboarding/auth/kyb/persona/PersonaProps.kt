/*
 * Carries one persona screen's inputs: its mode, an optional persona, the business name,
 * removability and validation errors, which default to empty.
 */
package com.squareup.balance.onboarding.auth.kyb.persona

import com.squareup.balance.onboarding.auth.Persona
import com.squareup.protos.bbqualifier.KybValidationError

data class PersonaProps(
  val screenMode: PersonaScreenMode,
  val persona: Persona?,
  val businessName: String,
  val isRemovable: Boolean,
  val errorList: List<KybValidationError> = listOf()
)
