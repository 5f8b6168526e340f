/*
 * Logs a predefined tickets modal view event to analytics each time its scope is entered; exiting
 * does nothing.
 */
package com.squareup.ui.settings.opentickets.optin

import com.squareup.analytics.Analytics
import com.squareup.log.tickets.TicketAnalytics
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

class PredefinedTicketsOptInScopeRunner @Inject constructor(
  val analytics: Analytics,
) : Scoped {

  override fun onEnterScope(scope: MortarScope) {
    analytics.logEvent(TicketAnalytics.viewPredefinedTicketsModal())
  }

  override fun onExitScope() {
  }
}
