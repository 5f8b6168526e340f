/*
 * Carries the callback run when the address warning dialog closes.
 */
package com.squareup.balance.squarecard.activate.address.confirm

import com.squareup.workflow.pos.legacy.LayerRendering

data class ConfirmCardAddressWarningDialogRendering(
  val onDismiss: () -> Unit
) : LayerRendering
