/*
 * Holds the persona list being edited and which screen is showing, which starts on the default
 * screen unless given.
 */
package com.squareup.balance.onboarding.auth.kyb.businessmanager

import com.squareup.balance.onboarding.auth.Persona
import com.squareup.balance.onboarding.auth.kyb.businessmanager.BusinessManagerBeneficialOwnerScreenState.DefaultState

internal data class BusinessManagerBeneficialOwnerState(
    val screenState: BusinessManagerBeneficialOwnerScreenState = DefaultState,
    val personas: List<Persona>
)
