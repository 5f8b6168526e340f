/*
 * Reports an ACTION event when a ring-up style is chosen, carrying the choice as lowercase text.
 */
package com.squareup.productintent

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import java.util.Locale

class HowToRingUpCustomersSelectedEvent(how: HowToRingUpCustomers)
  : EventStreamEvent(
    name = EventStream.Name.ACTION,
    value = "Product Intent Payment Type Selected"
) {
  /**
   * CUSTOM yields "custom". Locale.US keeps the casing the same on every device locale.
   */
  val selection = how.name.lowercase(Locale.US)
}
