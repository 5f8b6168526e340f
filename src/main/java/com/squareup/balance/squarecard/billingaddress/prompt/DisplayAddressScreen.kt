/*
 * Rendering for the billing address display: a nested address screen plus edit mode, button state,
 * message text and two callbacks.
 */
package com.squareup.balance.squarecard.billingaddress.prompt

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

data class DisplayAddressScreen(
  val addressScreen: LayerRendering,
  val isInEditMode: Boolean,
  val isButtonEnabled: Boolean,
  val topMessageText: TextModel<CharSequence>,
  val onExit: () -> Unit,
  val onEditOrUpdateButtonTapped: () -> Unit
) : LayerRendering
