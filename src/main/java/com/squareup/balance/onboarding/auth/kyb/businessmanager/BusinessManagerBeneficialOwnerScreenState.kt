/*
 * Models whether the screen shows its default view or an edit flow for one persona, with a screen
 * mode and a removable flag.
 */
package com.squareup.balance.onboarding.auth.kyb.businessmanager

import com.squareup.balance.onboarding.auth.Persona
import com.squareup.balance.onboarding.auth.kyb.persona.PersonaScreenMode

internal sealed interface BusinessManagerBeneficialOwnerScreenState {
  object DefaultState : BusinessManagerBeneficialOwnerScreenState

  /**
   * Defaults to no persona and removable.
   */
  data class EditPersona(
    val personaScreenMode: PersonaScreenMode,
    val persona: Persona? = null,
    val isRemovable: Boolean = true
  ) : BusinessManagerBeneficialOwnerScreenState
}
