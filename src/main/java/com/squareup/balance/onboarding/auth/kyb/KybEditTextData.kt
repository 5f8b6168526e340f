/*
 * Text field configuration that uses WorkflowEditableText instead of a TextController, with
 * display text, an optional hint and an enabled flag.
 */
package com.squareup.balance.onboarding.auth.kyb

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.text.WorkflowEditableText

data class KybEditTextData(
  val text: TextModel<CharSequence>,
  val hint: TextModel<CharSequence> = TextModel.empty,
  val workflowEditableText: WorkflowEditableText,
  val isEnabled: Boolean = true
)
