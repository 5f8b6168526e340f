package com.squareup.payment

import com.squareup.protos.client.Employee
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart.FeatureDetails.CoverCountEvent
import com.squareup.protos.client.bills.Cart.FeatureDetails.Seating
import com.squareup.protos.client.bills.Cart.FeatureDetails.Seating.Seat
import com.squareup.util.ISO8601Dates
import java.util.Date
import java.util.UUID

/**
 * The seats of an order: the seating its cart carries, the number of covers in use and the log of
 * changes to that number.
 */
class OrderSeatingHandler(seating: Seating?) {
  var seating: Seating? = seating
    private set

  /** Every seat of the order, in seat order; empty without seating. */
  val allSeats: List<Seat>
    get() = seating?.seat ?: emptyList()

  /** The number of covers in use; zero without seating. */
  val enabledSeatCount: Int
    get() = seating?.enabled_seat_count ?: 0

  /**
   * Sets the number of covers to [count], adding seats until there are that many, and logs the
   * change as made by [employee] at [date] for [eventType].
   */
  fun setSeatCount(
    count: Int,
    eventType: CoverCountEvent.EventType,
    employee: Employee?,
    date: Date
  ) {
    require(count >= 0) { "A seat count can't be negative: $count" }
    val current = seating
    val seats = current?.seat?.toMutableList() ?: mutableListOf()
    while (seats.size < count) {
      seats.add(
          Seat.Builder()
              .id_pair(IdPair.Builder().client_id(UUID.randomUUID().toString()).build())
              .ordinal(seats.size)
              .build()
      )
    }
    val log = current?.cover_count_change_log?.toMutableList() ?: mutableListOf()
    log.add(
        CoverCountEvent.Builder()
            .event_type(eventType)
            .count(count)
            .employee(employee)
            .created_at(ISO8601Dates.tryBuildISO8601Date(date))
            .build()
    )
    seating = (current?.newBuilder() ?: Seating.Builder())
        .seat(seats)
        .enabled_seat_count(count)
        .cover_count_change_log(log)
        .build()
  }
}
