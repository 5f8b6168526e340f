/*
 * Carries the masked account suffix to show and the two button callbacks for this dialog.
 */
package com.squareup.ui.settings.bankaccount

import com.squareup.workflow.pos.legacy.LayerRendering

data class CancelVerificationDialog(
  val suffix: String,
  val onCancelBankVerification: () -> Unit,
  val onContinueVerification: () -> Unit
) : LayerRendering
