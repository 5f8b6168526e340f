/*
 * Analytics action event recording how many tenders were selected for refund.
 */
package com.squareup.activity.refund

import com.squareup.eventstream.v1.EventStream

internal data class RefundSelectedTendersEvent(
  val tender_count: Int
) : RefundEvent(EventStream.Name.ACTION, "Refund Flow: Selected tenders")
