/*
 * Defines analytics click events for the navigation customization screen. Each subclass fixes an
 * event name, which the base class prefixes with "Navigation Secondary: " and sends under the
 * "Navigation" category with its property map, empty by default.
 */
package com.squareup.customnavigation

import com.squareup.analytics.event.ClickEvent

private const val CUSTOMIZE_NAVIGATION_APPLET_KEY = "applet"
private const val CUSTOMIZE_NAVIGATION_NAV_BAR = "nav_bar"

sealed class CustomNavigationEvent(
  @Transient val eventName: String,
  properties: Map<String, Any> = emptyMap()
) : ClickEvent("Navigation Secondary: $eventName", "Navigation", properties) {

  object FixedAppletTap : CustomNavigationEvent(eventName = "Click Fixed Applet")

  data class DisabledAppletTap(val applets: List<String>) :
    CustomNavigationEvent(
      eventName = "Failed Customize Navigation Layout",
      properties = mapOf("action_applet" to applets)
    )

  object CloseIconTap : CustomNavigationEvent(eventName = "Cancel Navigation Layout")

  data class SaveTap(val applets: List<String>) :
    CustomNavigationEvent(
      eventName = "Save Navigation Layout",
      properties = mapOf("Primary" to applets)
    )

  /**
   * Pinned and unpinned taps share one event name and differ only in the nav_bar value: pinned
   * sends "remove", unpinned sends "add".
   */
  data class PinnedAppletTap(val applet: String) :
    CustomNavigationEvent(
      eventName = "Customize Navigation Layout",
      properties = mapOf(
        CUSTOMIZE_NAVIGATION_APPLET_KEY to applet,
        CUSTOMIZE_NAVIGATION_NAV_BAR to "remove"
      )
    )

  data class UnpinnedAppletTap(val applet: String) :
    CustomNavigationEvent(
      eventName = "Customize Navigation Layout",
      properties = mapOf(
        CUSTOMIZE_NAVIGATION_APPLET_KEY to applet,
        CUSTOMIZE_NAVIGATION_NAV_BAR to "add"
      )
    )
}
