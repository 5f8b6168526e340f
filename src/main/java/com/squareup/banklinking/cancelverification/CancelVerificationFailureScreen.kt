package com.squareup.banklinking.cancelverification

import com.squareup.receiving.FailureMessage
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Shows a verification cancellation failure message with a single action to acknowledge it.
 */
data class CancelVerificationFailureScreen(
  val failureMessage: FailureMessage,
  val onOkay: () -> Unit
) : LayerRendering
