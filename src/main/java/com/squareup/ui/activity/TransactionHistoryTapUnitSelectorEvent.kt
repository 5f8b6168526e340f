package com.squareup.ui.activity

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** The seller opened the choice of locations whose transactions the history shows. */
object TransactionHistoryTapUnitSelectorEvent :
  EventStreamEvent(EventStream.Name.TAP, "Transactions: Location Selector")
