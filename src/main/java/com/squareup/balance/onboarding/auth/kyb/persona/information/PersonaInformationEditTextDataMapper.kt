/*
 * Builds display data for four text fields from their WorkflowEditableText values, giving each a
 * resource label, an empty TextModel and its editable text. The isNameEditable flag goes to the
 * three name fields only, so a caller can lock the names while SSN/ITIN keeps KybEditTextData's
 * default.
 */
package com.squareup.balance.onboarding.auth.kyb.persona.information

import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.balance.onboarding.auth.kyb.KybEditTextData
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.text.WorkflowEditableText
import javax.inject.Inject

/**
 * Has no dependencies, so injection needs only the empty constructor.
 */
class PersonaInformationEditTextDataMapper @Inject constructor() {
  fun mapToScreenData(
    firstNameWorkflowEditableText: WorkflowEditableText,
    middleNameWorkflowEditableText: WorkflowEditableText,
    lastNameWorkflowEditableText: WorkflowEditableText,
    ssnOrItinWorkflowEditableText: WorkflowEditableText,
    isNameEditable: Boolean
  ): PersonaInformationEditTextData {
    // Arguments are positional, so they must stay in the order first, middle, last, then SSN/ITIN,
    // matching PersonaInformationEditTextData.
    return PersonaInformationEditTextData(
      KybEditTextData(
        ResourceString(R.string.kyb_legal_first_name),
        TextModel.empty,
        firstNameWorkflowEditableText,
        isNameEditable
      ),
      KybEditTextData(
        ResourceString(R.string.kyb_legal_middle_name),
        TextModel.empty,
        middleNameWorkflowEditableText,
        isNameEditable
      ),
      KybEditTextData(
        ResourceString(R.string.kyb_legal_last_name),
        TextModel.empty,
        lastNameWorkflowEditableText,
        isNameEditable
      ),
      // The SSN/ITIN field keeps the default editability.
      KybEditTextData(
        ResourceString(R.string.kyb_ssn_or_itin),
        TextModel.empty,
        ssnOrItinWorkflowEditableText
      )
    )
  }
}
