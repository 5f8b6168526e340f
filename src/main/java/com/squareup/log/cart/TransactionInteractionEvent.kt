package com.squareup.log.cart

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * One timed cart interaction: where it started and ended, what it added, and how long it took.
 * The fields are the event's JSON data.
 */
@Suppress("PropertyName")
class TransactionInteractionEvent(
  val kind: String,
  val start_view: String?,
  val start_tap: String?,
  val end_view: String,
  val duration_ms: Long,
  val variation_count: Int?,
  val modifier_list_count: Int?,
  val discount_type: String?
) : EventStreamEvent(EventStream.Name.TIMING, "Transaction Interaction: $kind")
