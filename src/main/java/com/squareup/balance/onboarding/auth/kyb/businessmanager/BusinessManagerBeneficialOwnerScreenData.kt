/*
 * Bundles the headers, personas, flags and click callbacks that a screen shows for an optional
 * business manager and a list of beneficial owners.
 */
package com.squareup.balance.onboarding.auth.kyb.businessmanager

import com.squareup.balance.onboarding.auth.Persona
import com.squareup.balance.onboarding.auth.kyb.KybHeaderData

internal data class BusinessManagerBeneficialOwnerScreenData(
  val businessManagerHeaderData: KybHeaderData,
  val businessManager: Persona?,
  val showBeneficialOwnerBlock: Boolean,
  val beneficialOwnerHeaderData: KybHeaderData,
  val beneficialOwners: List<Persona>,
  val isNextEnabled: Boolean,
  val onAddBusinessManager: () -> Unit,
  val onAddBeneficialOwner: () -> Unit,
  val onEditPersona: (Persona) -> Unit
)
