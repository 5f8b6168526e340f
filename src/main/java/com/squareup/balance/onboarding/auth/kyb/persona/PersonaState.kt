/*
 * Pairs a persona with the beneficial-owner toggle; both default to empty values.
 */
package com.squareup.balance.onboarding.auth.kyb.persona

import com.squareup.balance.onboarding.auth.Persona

data class PersonaState(
  val persona: Persona = Persona(),
  val isAlsoBeneficialOwner: Boolean = false
)
