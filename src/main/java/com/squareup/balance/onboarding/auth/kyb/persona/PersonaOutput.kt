/*
 * Lists the three results a persona flow reports: going back, saving a persona, or removing one.
 */
package com.squareup.balance.onboarding.auth.kyb.persona

import com.squareup.balance.onboarding.auth.Persona

sealed interface PersonaOutput {
  object BackFromPersona : PersonaOutput
  data class OnSavePersona(val persona: Persona) : PersonaOutput
  data class OnRemovePersona(val persona: Persona) : PersonaOutput
}
