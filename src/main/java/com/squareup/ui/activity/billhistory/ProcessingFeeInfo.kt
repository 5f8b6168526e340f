package com.squareup.ui.activity.billhistory

import com.squareup.protos.common.Money

/** One card tender's processing fee as the bill history shows it. */
data class ProcessingFeeInfo(
  /** The fee before any tax on it. */
  val amount: Money,
  /** How the card was read, as a string resource. */
  val entryMethodLabelRes: Int,
  /** The fee plan's rate, e.g. "2.6% + $0.10". */
  val feeRate: CharSequence
)
