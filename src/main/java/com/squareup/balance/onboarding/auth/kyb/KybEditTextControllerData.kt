/*
 * Configuration for a text field driven by a TextController: a label plus an optional hint,
 * enabled state, scrubber, accepted input and input type.
 */
package com.squareup.balance.onboarding.auth.kyb

import com.squareup.text.Scrubber
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow1.ui.TextController

data class KybEditTextControllerData(
  val editTextController: TextController,
  val label: TextModel<CharSequence>,
  val hint: TextModel<CharSequence> = TextModel.empty,
  val isEnabled: Boolean = true,
  val scrubber: Scrubber? = null,
  val acceptedInput: String? = null,
  val inputType: Int = -1
)
