package com.squareup.balance.onboarding.auth.kyb.businessmanager

import com.squareup.balance.onboarding.auth.Persona
import com.squareup.balance.onboarding.auth.getFullName
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.mosaic.components.RowUiModel
import com.squareup.mosaic.components.horizontalHairline
import com.squareup.mosaic.components.row
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.mosaic.core.string

internal fun <P> BlueprintContext<P>.renderBusinessManager(
  businessManager: Persona?,
  onAddBusinessManager: () -> Unit,
  onEditPersona: (Persona) -> Unit
) {
  // No manager yet: an action-styled add row replaces the named person row.
  if (businessManager == null) {
    row {
      label = string(R.string.kyb_add_business_manager)
      icon = RowUiModel.IconModel.SimpleIcon(com.squareup.vectoricons.R.drawable.ui_plus_24)
      onClick = onAddBusinessManager
      customOnce {
        labelAppearanceId = com.squareup.noho.R.style.TextAppearance_Widget_Noho_Row_ActionLink
        iconStyleId = R.style.kyb_add_persona_icon
      }
    }
  } else {
    row {
      label = string(businessManager.name.getFullName())
      icon = RowUiModel.IconModel.SimpleIcon(com.squareup.vectoricons.R.drawable.ui_person_16)
      onClick = { onEditPersona(businessManager) }
    }
  }
}

internal fun <P> BlueprintContext<P>.renderBeneficialOwners(
  beneficialOwners: List<Persona>,
  onAddBeneficialOwner: () -> Unit,
  onEditPersona: (Persona) -> Unit
) {
  // Each owner row gets a hairline below; an empty list renders only the add row and final
  // hairline.
  beneficialOwners.forEach { beneficialOwner ->
    row {
      label = string(beneficialOwner.name.getFullName())
      icon = RowUiModel.IconModel.SimpleIcon(com.squareup.vectoricons.R.drawable.ui_person_16)
      // The lambda captures this iteration's persona, so tapping a row edits that owner.
      onClick = { onEditPersona(beneficialOwner) }
    }
    horizontalHairline()
  }

  // The add row always follows the owners; no cap on their count is set here.
  row {
    label = string(R.string.kyb_add_beneficial_owner)
    icon = RowUiModel.IconModel.SimpleIcon(com.squareup.vectoricons.R.drawable.ui_plus_24)
    onClick = onAddBeneficialOwner
    customOnce {
      labelAppearanceId = com.squareup.noho.R.style.TextAppearance_Widget_Noho_Row_ActionLink
      iconStyleId = R.style.kyb_add_persona_icon
    }
  }

  horizontalHairline()
}
