package com.squareup.ui.activity.billhistory

import com.squareup.protos.common.Money

/** What a bill cost the merchant in processing fees, and what free processing took off. */
data class FeeTransparencyInfo(
  val processingFees: List<ProcessingFeeInfo>,
  /** The tax charged on the fees. */
  val vatOnProcessingFees: Money,
  /** Fees and their tax together, before free processing. */
  val totalFees: Money,
  val freeProcessing: Money,
  /** What the merchant paid: [totalFees] less [freeProcessing]. */
  val feesPaid: Money,
  /** The text of the "learn more" dialog, or null for none. */
  val dialogLabel: Int?
) {
  val isAvailable: Boolean
    get() = processingFees.isNotEmpty()

  val isVatAvailable: Boolean
    get() = vatOnProcessingFees.amount > 0

  val isFreeProcessingAvailable: Boolean
    get() = freeProcessing.amount > 0
}
