/*
 * Describes an order search: a text term, a lookback window ending at searchTime, an order group,
 * an optional fulfillment type and source, and an optional in-memory predicate on Order. The
 * window becomes a TimeRange once, at construction, through the companion's ISO offset timestamp
 * helper.
 */
package com.squareup.ordermanagerdata

import com.squareup.ordermanagerdata.modelextensions.isCurbsidePickup
import com.squareup.ordermanagerdata.modelextensions.isDineIn
import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.protos.connect.v2.common.TimeRange
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.Order
import com.squareup.sdk.orders.api.models.OrderGroup
import com.squareup.sdk.orders.api.models.Source
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

data class SearchQuery(
  val searchTerm: String,
  val searchRangeMillis: Long,
  val searchTime: ZonedDateTime,
  val orderGroup: OrderGroup,
  val fulfillment: Fulfillment.FulfillmentType?,
  val source: Source?,
  val clientSideFilter: ((Order) -> Boolean)? = null
) {
  /** Range from [searchRangeMillis] before [searchTime] up to [searchTime]. */
  val searchTimeRange: TimeRange =
    TimeRange.Builder()
      .start_at(dateTimeFromMillisInPast(searchRangeMillis, searchTime))
      .end_at(searchTime.toOffsetDateTime().toString())
      .build()

  companion object {
    // Ready-made predicates for clientSideFilter, each testing only the order's primary
    // fulfillment.
    val curbsideFilter: (Order) -> Boolean = {
      it.primaryFulfillment.isCurbsidePickup
    }

    val dineInFilter: (Order) -> Boolean = {
      it.primaryFulfillment.isDineIn
    }

    fun dateTimeFromMillisInPast(
      millisInPast: Long,
      fromTime: ZonedDateTime
    ): String {
      // Example: fromTime 12:00+00:00 with millisInPast 3600000 gives 11:00+00:00 the same day; a
      // negative value moves forward instead.
      return fromTime.minus(millisInPast, ChronoUnit.MILLIS)
        .toOffsetDateTime().toString()
    }
  }
}
