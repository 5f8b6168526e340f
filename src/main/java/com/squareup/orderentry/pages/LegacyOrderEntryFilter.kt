package com.squareup.orderentry.pages

/** The library tab a landscape long tablet shows; one per library list filter of checkout. */
enum class LegacyOrderEntryFilter {
  ALL_CATEGORIES,
  SINGLE_CATEGORY,
  ALL_ITEMS,
  ALL_SERVICES,
  ALL_DISCOUNTS,
  ALL_GIFT_CARDS
}
