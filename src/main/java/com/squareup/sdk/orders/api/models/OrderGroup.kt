package com.squareup.sdk.orders.api.models

/** The status groups the order hub files orders under; NEW, IN_PROGRESS and READY split ACTIVE. */
enum class OrderGroup {
  UNKNOWN,
  ACTIVE,
  NEW,
  IN_PROGRESS,
  READY,
  UPCOMING,
  ARRIVED,
  COMPLETED,
}
