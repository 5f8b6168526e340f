/*
 * Syncs the persona's role list with the beneficial-owner flag and returns a new state, leaving
 * the receiver unchanged.
 */
@file:JvmName("PersonaStateKt")

package com.squareup.balance.onboarding.auth.kyb.persona

import com.squareup.protos.bbqualifier.KybPersonRole

internal fun PersonaState.updateBeneficialOwnerRole(): PersonaState {
  val personaRole = persona.role.toMutableList()
  if (isAlsoBeneficialOwner) {
    // The membership check keeps the role from being added twice.
    if (KybPersonRole.BENEFICIAL_OWNER !in personaRole) personaRole.add(KybPersonRole.BENEFICIAL_OWNER)
  } else {
    // Removes only the first occurrence; if the role is absent, the list is left unchanged.
    personaRole.remove(KybPersonRole.BENEFICIAL_OWNER)
  }

  return copy(
    persona = persona.copy(role = personaRole)
  )
}
