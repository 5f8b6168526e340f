/*
 * Checks that updateBeneficialOwnerRole keeps exactly one BENEFICIAL_OWNER entry, in its original
 * order, for a manager who already holds the owner role and is flagged as an owner too.
 */
package com.squareup.balance.onboarding.auth.kyb.persona

import com.squareup.balance.onboarding.auth.Persona
import com.squareup.protos.bbqualifier.KybPersonRole.BENEFICIAL_OWNER
import com.squareup.protos.bbqualifier.KybPersonRole.BUSINESS_MANAGER
import org.junit.Assert.assertEquals
import org.junit.Test

class PersonaStateKtTest {
  @Test fun savingAManagerWhoIsAlreadyAnOwnerKeepsOneOwnerRole() {
    val state = PersonaState(
      persona = Persona(role = listOf(BUSINESS_MANAGER, BENEFICIAL_OWNER)),
      isAlsoBeneficialOwner = true
    )

    // List equality checks both order and count, so an owner role appended a second time would
    // fail here.
    assertEquals(
      listOf(BUSINESS_MANAGER, BENEFICIAL_OWNER),
      state.updateBeneficialOwnerRole().persona.role
    )
  }
}
