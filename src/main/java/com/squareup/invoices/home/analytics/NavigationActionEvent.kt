/*
 * Wraps each BottomNavActionName constant in a singleton action event, so a caller logs a creation
 * action by passing one object with no arguments.
 */
package com.squareup.invoices.home.analytics

import com.squareup.analytics.EventNamedAction
import com.squareup.analytics.event.v1.ActionEvent

sealed class NavigationActionEvent(actionName: EventNamedAction) : ActionEvent(actionName) {
  object NewInvoice : NavigationActionEvent(BottomNavActionName.NEW_INVOICE)
  object NewEstimate : NavigationActionEvent(BottomNavActionName.NEW_ESTIMATE)
  object NewRecurringSeries : NavigationActionEvent(BottomNavActionName.NEW_RECURRING_SERIES)
}
