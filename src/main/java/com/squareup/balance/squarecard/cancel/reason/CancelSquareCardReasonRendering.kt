package com.squareup.balance.squarecard.cancel.reason

import com.squareup.balance.squarecard.cancel.DeactivationReason
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Rendering for choosing the reason to cancel a Square card.
 */
data class CancelSquareCardReasonRendering(
  val actionBarTitle: TextModel<CharSequence>,
  val lostCardText: TextModel<CharSequence>,
  val stolenCardText: TextModel<CharSequence>,
  val neverReceivedCardText: TextModel<CharSequence>,
  val cancelCardText: TextModel<CharSequence>,
  val title: TextModel<CharSequence>,
  val onBack: () -> Unit,
  val onReasonSelected: (DeactivationReason) -> Unit
) : LayerRendering
