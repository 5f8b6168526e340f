/*
 * Inputs the parent gives to the business manager and beneficial owner step.
 */
package com.squareup.balance.onboarding.auth.kyb.businessmanager

import com.squareup.balance.onboarding.auth.Persona

data class BusinessManagerBeneficialOwnerProps(
  val businessName: String,
  val allowEditBusinessManager: Boolean,
  val showBeneficialOwner: Boolean,
  val personas: List<Persona>
)
