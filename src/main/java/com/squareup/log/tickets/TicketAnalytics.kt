/*
 * Builds, but does not log, the click and view events of the open tickets settings; callers hand
 * them to analytics. Every click event is tagged with the Open Tickets applet. The three switches
 * share toggle, which puts only an enabled flag in the event's details.
 */
package com.squareup.log.tickets

import com.squareup.analytics.RegisterViewName
import com.squareup.analytics.event.ClickEvent
import com.squareup.analytics.event.ViewEvent

/** The click and view events of the open tickets settings. */
object TicketAnalytics {
  private const val APPLET = "Open Tickets"

  @JvmStatic
  fun toggleOpenTickets(enabled: Boolean): ClickEvent =
    toggle("Settings: Toggle Open Tickets", enabled)

  @JvmStatic
  fun togglePredefinedTickets(enabled: Boolean): ClickEvent =
    toggle("Settings: Toggle Predefined Tickets", enabled)

  @JvmStatic
  fun toggleHomeScreen(enabled: Boolean): ClickEvent =
    toggle("Settings: Toggle Open Tickets As Home Screen", enabled)

  /**
   * The detail keys match the field names of TicketGroupCreated, though the argument order
   * differs.
   */
  @JvmStatic
  fun ticketGroupCreated(
    ticketGroupName: String,
    ticketTemplateCount: Int,
    automaticallyNumbered: Boolean
  ): ClickEvent = ClickEvent(
    "Settings: Ticket Group Created",
    APPLET,
    mapOf(
      "ticket_group_name" to ticketGroupName,
      "ticket_template_count" to ticketTemplateCount,
      "automatically_numbered" to automaticallyNumbered
    )
  )

  /** The opt-in modal offering predefined tickets was shown. */
  @JvmStatic
  fun viewPredefinedTicketsModal(): ViewEvent =
    ViewEvent(RegisterViewName.SETTINGS_USE_PREDEFINED_TICKETS)

  private fun toggle(description: String, enabled: Boolean) =
    ClickEvent(description, APPLET, mapOf("enabled" to enabled))
}
