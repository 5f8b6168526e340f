/*
 * Closed set of three singleton modes, so when-expressions over it can be exhaustive.
 */
package com.squareup.balance.onboarding.auth.kyb.persona

sealed interface PersonaScreenMode {

  object AddBusinessManager : PersonaScreenMode

  object AddBeneficialOwner : PersonaScreenMode

  object EditErrorPersona : PersonaScreenMode
}
