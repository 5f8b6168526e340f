/*
 * Groups a date field's label and hint with the nested rendering shown for the date.
 */
package com.squareup.balance.onboarding.auth.kyb

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

data class KybDateTextData(
  val label: TextModel<CharSequence>,
  val hint: TextModel<CharSequence>,
  val dateRendering: LayerRendering
)
