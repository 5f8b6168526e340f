package com.squareup.ui.crm.edit.phone

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * The customer editor's phone field: the country whose calling code the number has ([country], a
 * tap on it calls [onCountryClicked]) beside the [phoneNumber]; [showValidationError] marks a
 * number that is not a valid one.
 */
data class EditCustomerPhoneScreen(
  val country: TextModel<CharSequence>,
  val phoneNumber: WorkflowEditableText,
  val showValidationError: Boolean,
  val onCountryClicked: () -> Unit
) : LayerRendering
