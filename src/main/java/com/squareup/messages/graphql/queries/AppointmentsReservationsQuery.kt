package com.squareup.messages.graphql.queries

import com.squareup.messages.graphql.AppointmentReservation
import com.squareup.messages.graphql.GraphQLQuery
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * A query to fetch the appointments reservations for a specified time range.
 * @see AppointmentReservation
 */
data class AppointmentsReservationsQuery(
  val occurrenceStartAt: Long,
  val occurrenceEndAt: Long
) : GraphQLQuery<List<AppointmentReservation>> {
  init {
    // Equal bounds are rejected as well, so the range is never empty; a bad range throws
    // IllegalArgumentException during construction.
    require(occurrenceEndAt > occurrenceStartAt) { "End must be > start" }
  }

  override val queryName get() = "reservations"
  override val parentType get() = "appointments"
  override val queryResponseType: KType get() = typeOf<List<AppointmentReservation>>()
}
