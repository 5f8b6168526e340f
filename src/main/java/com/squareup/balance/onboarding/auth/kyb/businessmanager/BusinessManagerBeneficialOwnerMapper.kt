/*
 * Turns the manager and beneficial-owner state into screen data. It finds the first persona with
 * the business-manager role and every persona with the beneficial-owner role. It builds both
 * section headers with the business name inserted. It works out whether Next is enabled, and
 * passes the three callbacks through unchanged.
 */
package com.squareup.balance.onboarding.auth.kyb.businessmanager

import com.squareup.balance.onboarding.auth.Persona
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.balance.onboarding.auth.kyb.KybHeaderData
import com.squareup.protos.bbqualifier.KybPersonRole
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import javax.inject.Inject

internal class BusinessManagerBeneficialOwnerMapper @Inject constructor() {

  fun mapToScreenData(
    businessName: String,
    showBeneficialOwner: Boolean,
    state: BusinessManagerBeneficialOwnerState,
    onAddBusinessManager: () -> Unit,
    onAddBeneficialOwner: () -> Unit,
    onEditPersona: (Persona) -> Unit
  ): BusinessManagerBeneficialOwnerScreenData {
    val existingBusinessManager = getBusinessManager(state.personas)
    val existingBeneficialOwners = getBeneficialOwners(state.personas)
    // Next is enabled only when a manager exists and, if the owner block is shown, at least one
    // owner is listed. For example, a manager with the block shown and no owners gives false,
    // while the same case with the block hidden gives true.
    return BusinessManagerBeneficialOwnerScreenData(
        businessManagerHeaderData = KybHeaderData(
            titleText = ResourceString(R.string.kyb_business_manager_title),
            descriptionText = PhraseModel(R.string.kyb_business_manager_description)
                .with("business_name", businessName)
        ),
        businessManager = existingBusinessManager,
        showBeneficialOwnerBlock = showBeneficialOwner,
        beneficialOwnerHeaderData = KybHeaderData(
            titleText = ResourceString(R.string.kyb_beneficial_owner_title),
            descriptionText = PhraseModel(R.string.kyb_beneficial_owner_description)
                .with("business_name", businessName)
        ),
        beneficialOwners = existingBeneficialOwners,
        isNextEnabled = existingBusinessManager != null &&
            (!showBeneficialOwner || existingBeneficialOwners.isNotEmpty()),
        onAddBusinessManager = onAddBusinessManager,
        onAddBeneficialOwner = onAddBeneficialOwner,
        onEditPersona = onEditPersona
    )
  }

  private fun getBusinessManager(personas: List<Persona>): Persona? {
    // A persona can hold several roles, so one persona can be both the manager and an owner. If
    // several personas are managers, only the first in list order is used.
    return personas.firstOrNull { it.role.contains(KybPersonRole.BUSINESS_MANAGER) }
  }

  /**
   * Keeps list order, and returns an empty list when no persona has the role.
   */
  private fun getBeneficialOwners(personas: List<Persona>): List<Persona> =
    personas.filter { it.role.contains(KybPersonRole.BENEFICIAL_OWNER) }
}
