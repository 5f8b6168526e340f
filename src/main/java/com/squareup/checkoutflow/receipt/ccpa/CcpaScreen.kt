package com.squareup.checkoutflow.receipt.ccpa

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/** The privacy notice shown from the receipt screen; [exitHandler] goes back to it. */
data class CcpaScreen(
  val disclaimer: TextModel<CharSequence>,
  val exitHandler: () -> Unit
) : LayerRendering
