package com.squareup.checkoutflow.separatetender

import com.squareup.protos.common.Money
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The split screen: how much of [billAmountRemaining] the next tender takes ([amountDue] unless
 * the seller types another amount), the equal splits offered, and the tenders already taken.
 */
data class SeparateTenderData(
  val billAmountRemaining: Money,
  val amountDue: Money,
  val evenSplits: List<SeparateTenderEvenSplit>,
  val alreadyTendered: List<SeparateTenderCompletedTenderData>,
  val onAmountConfirmed: (Money) -> Unit,
  val onEvenSplitSelected: (Int) -> Unit,
  val onCustomEvenSplitSelected: () -> Unit,
  val onCancelCompletedTendersSelected: () -> Unit,
  val onBackSelected: () -> Unit
) : LayerRendering

/** An equal split offered on the split screen: [splits] parts of [amount] each. */
data class SeparateTenderEvenSplit(
  val splits: Int,
  val amount: Money
)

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
