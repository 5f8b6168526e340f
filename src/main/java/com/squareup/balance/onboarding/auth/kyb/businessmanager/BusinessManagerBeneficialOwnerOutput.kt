/*
 * Results the manager and owner step sends to its parent.
 */
package com.squareup.balance.onboarding.auth.kyb.businessmanager

import com.squareup.balance.onboarding.auth.Persona

sealed interface BusinessManagerBeneficialOwnerOutput {
  object BackFromBusinessManagerBeneficialOwner : BusinessManagerBeneficialOwnerOutput
  /**
   * Carries the full persona list on to confirmation.
   */
  data class NextToConfirmation(val personas: List<Persona>) : BusinessManagerBeneficialOwnerOutput
}
