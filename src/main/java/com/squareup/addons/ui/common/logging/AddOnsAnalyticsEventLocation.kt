/*
 * Locations for add-on analytics events, each with a string value; the library location's value is
 * "main".
 */
package com.squareup.addons.ui.common.logging

enum class AddOnsAnalyticsEventLocation(val value: String) {
  LOCATION_PERSONALIZED_START("personalizedStart"),
  LOCATION_LIBRARY("main"),
  LOCATION_MORE("more"),
  LOCATION_SETTINGS("settings")
}
