/*
 * Carries the failure message to show after a resend attempt and the callback run when the user
 * dismisses it.
 */
package com.squareup.banklinking.resendemail

import com.squareup.receiving.FailureMessage
import com.squareup.workflow.pos.legacy.LayerRendering

data class ResendEmailFailureScreen(
  val failureMessage: FailureMessage,
  val onOkay: () -> Unit
) : LayerRendering
