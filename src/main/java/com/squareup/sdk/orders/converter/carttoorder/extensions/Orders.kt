/*
 * Turns an order's last update time, or its creation time when there is none, into an ISO8601Date.
 * The timestamp is cut to whole seconds and written as a UTC instant.
 */
package com.squareup.sdk.orders.converter.carttoorder.extensions

import com.squareup.orders.model.Order
import com.squareup.protos.client.ISO8601Date
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

fun String.getDateTimeNoMillis(): String = ZonedDateTime
  .parse(this)
  .truncatedTo(ChronoUnit.SECONDS)
  .format(DateTimeFormatter.ISO_INSTANT)

fun Order.getDate(): ISO8601Date = ISO8601Date.Builder()
  .date_string((updated_at ?: created_at)!!.getDateTimeNoMillis())
  .build()
