package com.squareup.balance.asdefault.cancel

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Error dialog shown when cancelling the stored balance fails.
 */
data class CancelStoredBalanceErrorDialogScreen(
  val onDone: () -> Unit
) : LayerRendering
