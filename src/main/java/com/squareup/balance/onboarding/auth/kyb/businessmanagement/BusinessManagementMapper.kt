/*
 * Turns the business management state, the business name and the entity type into the data a
 * screen draws. mapToScreenData is the single entry point. Its private helpers build the header
 * and the two phrases that mention the business, and each name goes through BusinessNameFormatter
 * first. The yes and no rows only call back with true or false. The mapper keeps no state and
 * changes none, so it can be called again on every render.
 */
package com.squareup.balance.onboarding.auth.kyb.businessmanagement

import com.squareup.balance.core.utility.BusinessNameFormatter
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.balance.onboarding.auth.kyb.KybEditTextData
import com.squareup.balance.onboarding.auth.kyb.KybHeaderData
import com.squareup.balance.onboarding.auth.kyb.KybRadioOptionRow
import com.squareup.balance.onboarding.auth.kyb.entity.EntityType
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.text.WorkflowEditableText
import javax.inject.Inject

class BusinessManagementMapper @Inject constructor() {

  fun mapToScreenData(
    businessName: String,
    entityType: EntityType,
    state: BusinessManagementState,
    onSignificantRoleSelected: (Boolean) -> Unit,
    onOtherOwnershipSelected: (Boolean) -> Unit,
    ownershipPercentWorkflowEditableText: WorkflowEditableText
  ): BusinessManagementScreenData {
    // Parses the typed percent once. Empty text maps to Int.MAX_VALUE with the block hidden, so
    // the parse only runs on non-empty text. Example: "60" gives 60 and shows the other ownership
    // block, "80" gives 80 and hides it, and "75" still shows it because the check is inclusive.
    val (ownershipPercentFromStringToInt, cannotExceedOwnership) = if (state.ownershipPercent
        .isNotEmpty()
    ) {
      val parsed = state.ownershipPercent.toInt()
      parsed to (parsed <= 75)
    } else {
      Int.MAX_VALUE to false
    }

    return BusinessManagementScreenData(
      businessManagementHeaderData = mapKybHeaderData(entityType),
      roleDescriptionText = mapRoleDescriptionText(businessName),
      managementYesSelection = KybRadioOptionRow(
        label = ResourceString(R.string.kyb_option_yes),
        isChecked = state.significantRole,
        onRowSelected = { onSignificantRoleSelected.invoke(true) }
      ),
      managementNoSelection = KybRadioOptionRow(
        label = ResourceString(R.string.kyb_option_no),
        isChecked = !state.significantRole,
        onRowSelected = { onSignificantRoleSelected.invoke(false) }
      ),
      ownershipAmountEditTextData = KybEditTextData(
        text = ResourceString(R.string.kyb_business_management_your_ownership),
        hint = ResourceString(R.string.kyb_ownership_amount_hint),
        workflowEditableText = ownershipPercentWorkflowEditableText
      ),
      showOtherOwnershipBlock = cannotExceedOwnership,
      otherOwnershipText = mapOtherManagementText(businessName),
      otherOwnershipYesSelection = KybRadioOptionRow(
        label = ResourceString(R.string.kyb_option_yes),
        isChecked = state.otherOwnership,
        onRowSelected = { onOtherOwnershipSelected.invoke(true) }
      ),
      otherOwnershipNoSelection = KybRadioOptionRow(
        label = ResourceString(R.string.kyb_option_no),
        isChecked = !state.otherOwnership,
        onRowSelected = { onOtherOwnershipSelected.invoke(false) }
      ),
      isNextEnabled = state.ownershipPercent.isNotEmpty()
    )
  }

  private fun mapKybHeaderData(entityType: EntityType): KybHeaderData {
    // LLC gets the long-form string, and every other entity type fills the entity_type placeholder
    // with its own label.
    val model = if (entityType == EntityType.LLC) {
      ResourceString(R.string.kyb_entity_LLC_long_form)
    } else {
      entityType.label
    }
    return KybHeaderData(
      titleText = ResourceString(R.string.kyb_business_management_title),
      descriptionText = PhraseModel(R.string.kyb_business_management_description)
        .with(key = "entity_type", value = model)
    )
  }

  private fun mapRoleDescriptionText(
    businessName: String
  ): TextModel<CharSequence> {
    return PhraseModel(R.string.kyb_business_management_your_role_description)
      .with(
        key = "business_name",
        value = formatBusinessName(businessName)
      )
  }

  private fun mapOtherManagementText(
    businessName: String
  ): TextModel<CharSequence> {
    return PhraseModel(R.string.kyb_business_management_other_ownership)
      .with(
        key = "business_name",
        value = formatBusinessName(businessName)
      )
  }

  /**
   * Both phrases call this, so the name reads the same in each. Only the text of the formatter's
   * result is kept.
   */
  private fun formatBusinessName(businessName: String): String {
    return BusinessNameFormatter.formatBusinessName(businessName).text
  }
}
