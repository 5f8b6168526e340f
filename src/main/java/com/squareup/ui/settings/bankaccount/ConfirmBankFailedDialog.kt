/*
 * Carries the failure title and body to show, plus the callback run on dismissal.
 */
package com.squareup.ui.settings.bankaccount

import com.squareup.receiving.FailureMessage
import com.squareup.workflow.pos.legacy.LayerRendering

data class ConfirmBankFailedDialog(
  val failureMessage: FailureMessage,
  val onDismiss: () -> Unit
) : LayerRendering
