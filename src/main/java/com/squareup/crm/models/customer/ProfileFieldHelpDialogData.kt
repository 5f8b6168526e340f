package com.squareup.crm.models.customer

import com.squareup.ui.model.resources.TextModel

/** What the help dialog of a masked profile field shows: the field, why it is masked, a link. */
data class ProfileFieldHelpDialogData(
  val fieldName: TextModel<CharSequence>,
  val helpText: TextModel<CharSequence>,
  val learnMoreUrl: String?
)
