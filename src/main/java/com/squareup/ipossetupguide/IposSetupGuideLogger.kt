/*
 * Sends each setup guide event to three places: a local action event and an invoices analytics
 * event, both through Analytics, and then that same invoices event through the CDP logger as a
 * click event. Every method logs in that fixed order.
 */
package com.squareup.ipossetupguide

import com.squareup.analytics.Analytics
import com.squareup.invoices.analytics.AutoPresentSetupGuide
import com.squareup.invoices.analytics.ClickSetupGuideCTA
import com.squareup.invoices.analytics.DismissSetupGuide
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.OpenSetupGuide
import com.squareup.protos.checklist.common.ActionItemName
import com.squareup.setupguide.SetupGuideLogger
import com.squareup.setupguide.SetupGuideWorkflowProps.SetupGuideEntryPoint
import javax.inject.Inject

internal class IposSetupGuideLogger @Inject constructor(
  private val analytics: Analytics,
  private val invoicesCdpLogger: InvoicesCdpLogger
) : SetupGuideLogger {
  override fun logGuideAutoPresented() {
    analytics.logEvent(AutoPresented)
    analytics.logEvent(AutoPresentSetupGuide)
    invoicesCdpLogger.logInvoicesClickEvent(AutoPresentSetupGuide)
  }

  /**
   * One OpenSetupGuide instance goes to both Analytics and the CDP logger, so both record the same
   * location.
   */
  override fun logGuideOpened(openLocation: String) {
    analytics.logEvent(Opened(openLocation))
    val setupGuideOpenEvent = OpenSetupGuide(openLocation)
    analytics.logEvent(setupGuideOpenEvent)
    invoicesCdpLogger.logInvoicesClickEvent(setupGuideOpenEvent)
  }

  /**
   * Both events carry the action item name as its toString text.
   */
  override fun logActionItemClicked(
    name: ActionItemName,
    setupGuideEntryPoint: SetupGuideEntryPoint,
    actionName: String,
    dismissed: Boolean
  ) {
    analytics.logEvent(ActionItemClicked(name))
    val clickEvent = ClickSetupGuideCTA(name.toString())
    analytics.logEvent(clickEvent)
    invoicesCdpLogger.logInvoicesClickEvent(clickEvent)
  }

  /**
   * As with auto-present, the dismiss events are singletons with no payload.
   */
  override fun logGuideDismissed(setupGuideEntryPoint: SetupGuideEntryPoint) {
    analytics.logEvent(Dismissed)
    analytics.logEvent(DismissSetupGuide)
    invoicesCdpLogger.logInvoicesClickEvent(DismissSetupGuide)
  }

  /**
   * Fixed applet names handed to the shared setup guide code.
   */
  override val homeAppletName: String = "home_applet"
  override val supportAppletName: String = "support_applet"
}
