package com.squareup.container

/** A key with the name its screen is logged under, or null for none. */
interface AnalyticsName {
  val loggedAnalyticsName: String?
}
