/*
 * Reports an ACTION event when a payment location is chosen, with the choice as lowercase text.
 */
package com.squareup.productintent

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import java.util.Locale

class WhereToTakePaymentsSelectedEvent(where: WhereToTakePayments)
  : EventStreamEvent(
    name = EventStream.Name.ACTION,
    value = "Product Intent Payment Location Selected"
) {
  /**
   * Unlike the analytic value, TABLET stays "tablet" here because only the raw name is lowercased.
   */
  val selection = where.name.lowercase(Locale.US)
}
