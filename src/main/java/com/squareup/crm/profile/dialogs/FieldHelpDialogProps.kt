/*
 * Input for the field help dialog; a null or blank learnMoreUrl hides the learn more link.
 */
package com.squareup.crm.profile.dialogs

import com.squareup.ui.model.resources.TextModel

data class FieldHelpDialogProps(
  val fieldName: TextModel<CharSequence>,
  val helpText: TextModel<CharSequence>,
  val learnMoreUrl: String? = null
)
