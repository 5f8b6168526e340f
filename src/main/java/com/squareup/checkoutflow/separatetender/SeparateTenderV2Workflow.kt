package com.squareup.checkoutflow.separatetender

import com.squareup.container.PosLayering
import com.squareup.glyph.GlyphTypeface
import com.squareup.protos.common.Money
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * The split of a bill over several tenders: [moneyToCollect] is what the next tenders are to
 * collect, [maxSplits] the most parts it may be split into, [amountDue] what the current tender
 * is for, [transactionAmount] the bill's total, [splitTenderAmount] what remains on the split
 * bill, and [alreadyTendered] the tenders taken so far.
 */
data class SeparateTenderInput(
  val moneyToCollect: Money,
  val maxSplits: Long,
  val amountDue: Money,
  val transactionAmount: Money,
  val splitTenderAmount: Money,
  val alreadyTendered: List<SeparateTenderCompletedTenderData>
)

/** A tender already taken on the split bill, as its row shows it. */
data class SeparateTenderCompletedTenderData(
  val clientId: String,
  val amount: Money,
  val shortTenderMessage: String,
  val tenderTypeGlyph: GlyphTypeface.Glyph
)

/** Where the split goes next. */
sealed class SeparateTenderResult {
  /** The bill is split into equal parts: the next tenders pay what remains, part by part. */
  object ShowBulkSplits : SeparateTenderResult()

  /** Take the next tender, of the chosen [amount]. */
  data class ShowPaymentPrompt(val amount: Money) : SeparateTenderResult()

  /** The split payment is over. */
  object ExitPaymentFlow : SeparateTenderResult()

  /** The seller gave up the split payment, with the tenders it already took. */
  object CancelPayment : SeparateTenderResult()
}

/** Lets the seller choose how a bill is split over tenders. */
interface SeparateTenderV2Workflow :
  Workflow<SeparateTenderInput, SeparateTenderResult, Map<PosLayering, Screen<*, *>>>
