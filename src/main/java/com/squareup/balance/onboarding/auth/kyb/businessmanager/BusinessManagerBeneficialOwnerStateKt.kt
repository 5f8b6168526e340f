/*
 * Returns new states with one persona upserted or removed, working on a copied list so the
 * receiver is left unchanged.
 */
package com.squareup.balance.onboarding.auth.kyb.businessmanager

import com.squareup.balance.onboarding.auth.Persona

internal fun BusinessManagerBeneficialOwnerState.updatePersona(
  persona: Persona
): BusinessManagerBeneficialOwnerState {
  val personas = personas.toMutableList().apply {
    // Matching is by id: an existing id is replaced in place, keeping list order, and a new id is
    // appended.
    val index = firstOrNull { it.id == persona.id }?.let { indexOf(it) }
    if (index != null) {
      set(
        index = index,
        element = persona
      )
    } else {
      add(
        element = persona
      )
    }
  }
  return copy(
    personas = personas
  )
}

internal fun BusinessManagerBeneficialOwnerState.removePersona(
  persona: Persona
): BusinessManagerBeneficialOwnerState {
  val personas = this.personas.toMutableList().apply {
    // Matches by equality, not by id, and removes the first equal entry, or nothing if none is
    // equal.
    remove(
      element = persona
    )
  }
  return copy(
    personas = personas
  )
}
