package com.squareup.ui.activity

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** The seller chose the locations the history shows; the count is the event's data. */
@Suppress("PropertyName")
data class TransactionHistoryUnitsSelectedEvent(
  val unit_count: Int
) : EventStreamEvent(EventStream.Name.ACTION, "Transactions: Locations Selected")
