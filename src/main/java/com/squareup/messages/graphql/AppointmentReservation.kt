package com.squareup.messages.graphql

/**
 * An appointment booked by the customer, as the appointments reservations query returns it. The
 * field names are the ones the query selects.
 */
data class AppointmentReservation(
  val reservationId: String,
  /** When the appointment starts, in microseconds. */
  val dateStart: Long,
  val itemNames: List<String>,
  val staffNames: List<String>,
  val statusCode: ReservationStatus
) {
  /** Read and written as [value] (see [GraphQLGsonTypeAdapterFactory]). */
  enum class ReservationStatus(val value: Int) {
    Unknown(0),
    Pending(1),
    Declined(2),
    Accepted(3),
    CancelledByBuyer(4),
    CancelledBySeller(5),
    NoShow(6),
    Temporary(7)
  }
}
