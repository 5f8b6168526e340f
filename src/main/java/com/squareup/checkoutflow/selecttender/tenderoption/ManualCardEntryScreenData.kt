package com.squareup.checkoutflow.selecttender.tenderoption

import com.squareup.ui.LinkSpanData

/**
 * What the manual card entry screen shows: its [title], the fee message [linkSpanData], and
 * whether the transaction's limits are ignored while it is shown.
 */
data class ManualCardEntryScreenData(
  val title: String,
  val linkSpanData: LinkSpanData,
  val ignoreTransactionLimits: Boolean
)
