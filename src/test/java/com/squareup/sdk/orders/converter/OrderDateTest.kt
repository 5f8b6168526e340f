/*
 * Checks getDate on orders: the update time is used over the creation time, and it comes out in
 * UTC with fractional seconds dropped.
 */
package com.squareup.sdk.orders.converter

import com.squareup.orders.model.Order
import com.squareup.sdk.orders.converter.carttoorder.extensions.getDate
import org.junit.Assert.assertEquals
import org.junit.Test

class OrderDateTest {
  @Test fun orderDateIsTheLastUpdateInUtcWithoutFractionalSeconds() {
    val order = Order.Builder()
      .created_at("2024-05-01T10:20:30.123+02:00")
      .updated_at("2024-05-02T23:59:59.999-05:00")
      .build()

    // 23:59:59.999 at -05:00 is 04:59:59.999 UTC on the following day; dropping the fraction gives
    // 04:59:59Z.
    assertEquals("2024-05-03T04:59:59Z", order.getDate().date_string)
  }

  @Test fun orderNeverUpdatedIsDatedByItsCreationAfterAnEncodingRoundTrip() {
    val sent = Order.Builder().id("order-1").created_at("2024-05-01T10:20:30.5Z").build()
    val received = Order.ADAPTER.decode(Order.ADAPTER.encode(sent))

    assertEquals("2024-05-01T10:20:30Z", received.getDate().date_string)
  }
}
