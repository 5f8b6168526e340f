package com.squareup.checkoutflow.separatetender

import com.squareup.protos.common.Money
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The custom even split: the seller types how many equal parts [billAmountRemaining] is split
 * into, at most [maxSplits]; [onConfirmSelected] gets the count.
 */
data class SeparateTenderCustomEvenSplitScreenData(
  val billAmountRemaining: Money,
  val maxSplits: Long,
  val onCancelSelected: () -> Unit,
  val onConfirmSelected: (Int, Int) -> Unit
) : LayerRendering

/** Asks whether to cancel the tenders already taken in a split payment. */
data class SeparateTenderCancelScreenData(
  val onConfirmedCancelTender: () -> Unit,
  val onCanceledCancelTender: () -> Unit
) : LayerRendering
