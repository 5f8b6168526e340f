package com.squareup.debitcard

import com.squareup.workflow.pos.legacy.LayerRendering

/** Asks the seller to update the app before a debit card can be linked. */
data class LinkDebitCardAppUpdateDialogScreen(
  val onGoToPlayStore: () -> Unit,
  val onDismissed: () -> Unit
) : LayerRendering
