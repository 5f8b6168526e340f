/*
 * Routes a tapped home-tab card to its destination by switching on the result's card type. A tap
 * may replace the Flow screen, activate the balance, invoices or estimates applet, or open a new
 * invoice or estimate through a gateway, and most taps also log analytics events. For metric
 * cards, the handler writes a state filter into a shared default-filter object before activating
 * the applet. The class keeps no state of its own, so each call depends only on its injected
 * collaborators.
 */
package com.squareup.invoices.home

import com.squareup.analytics.Analytics
import com.squareup.estimates.edit.EditEstimateContext
import com.squareup.estimates.edit.EditEstimateGateway
import com.squareup.feedback.AppFeedbackScope
import com.squareup.feedback.AppFeedbackScreen
import com.squareup.inapprating.InAppRatingGatekeeping
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.TapFeedbackCTA
import com.squareup.invoices.analytics.TapHomeMetricCard
import com.squareup.invoices.edit.EditInvoiceGateway
import com.squareup.invoices.estimates.DefaultEstimatesStateFilter
import com.squareup.invoices.estimates.EstimatesApplet
import com.squareup.invoices.home.analytics.HomeTabMetricTapEvent
import com.squareup.invoices.home.analytics.NavigationActionEvent
import com.squareup.invoices.ui.DefaultInvoicesStateFilter
import com.squareup.invoices.ui.InvoiceStateFilter
import com.squareup.invoicesappletapi.InvoicesApplet
import com.squareup.protos.client.estimate.ListEstimatesRequest
import com.squareup.setupguide.SetupGuideLogger
import com.squareup.setupguide.SetupGuideWorkflowProps
import com.squareup.setupguide.SetupGuideWorkflowRunner
import com.squareup.ui.balance.BalanceAppletGateway
import com.squareup.ui.main.MainActivityScope
import flow.Flow
import javax.inject.Inject

class HomeResultHandler @Inject constructor(
  private val flow: Flow,
  private val balanceApplet: BalanceAppletGateway,
  private val invoicesApplet: InvoicesApplet,
  private val estimatesApplet: EstimatesApplet,
  private val editInvoiceGateway: EditInvoiceGateway,
  private val editEstimateGateway: EditEstimateGateway,
  private val defaultInvoicesStateFilter: DefaultInvoicesStateFilter,
  private val defaultEstimatesStateFilter: DefaultEstimatesStateFilter,
  private val setupGuideLogger: SetupGuideLogger,
  private val analytics: Analytics,
  private val invoicesCdpLogger: InvoicesCdpLogger,
  private val inAppRatingGatekeeping: InAppRatingGatekeeping
) {

  /**
   * The suppression lets this when list only some Destination values. Any value it does not match
   * reaches the else branch, where error throws IllegalStateException carrying the result.
   */
  @Suppress("EXHAUSTIVE_WHEN")
  fun handleResult(result: HomeResult) {
    when (result.homeCardType) {
      Destination.SETUP_GUIDE -> {
        // The guide-opened event is logged, tagged with the logger's home applet name, before Flow
        // moves to the bootstrap screen.
        setupGuideLogger.logGuideOpened(setupGuideLogger.homeAppletName)
        flow.set(
            SetupGuideWorkflowRunner.BootstrapScreen(
                setupGuideEntryPoint = SetupGuideWorkflowProps.SetupGuideEntryPoint.SUPPORT
            )
        )
      }
      Destination.DEPOSITS_APPLET -> balanceApplet.activateInitialScreen()

      Destination.PAID_INVOICES -> {
        // The filter is stored before activate, so the PAID choice is already recorded when the
        // invoices applet is activated.
        defaultInvoicesStateFilter.setStateFilter(InvoiceStateFilter.PAID)
        invoicesApplet.activate()
        // Each metric tap logs two events: this fixed HomeTabMetricTapEvent, then a
        // TapHomeMetricCard labelled with the card. The let block sends that one instance to both
        // analytics and the CDP logger.
        analytics.logEvent(HomeTabMetricTapEvent.MetricTapPaidInvoices)
        TapHomeMetricCard("paid invoices").let {
          analytics.logEvent(it)
          invoicesCdpLogger.logInvoicesClickEvent(it)
        }
      }

      Destination.OUTSTANDING_INVOICES -> {
        // This follows the same set-filter-then-activate order as PAID invoices, using the
        // ALL_OUTSTANDING filter.
        defaultInvoicesStateFilter.setStateFilter(InvoiceStateFilter.ALL_OUTSTANDING)
        invoicesApplet.activate()
        analytics.logEvent(HomeTabMetricTapEvent.MetricTapOutstandingInvoices)
        TapHomeMetricCard("outstanding invoices").let {
          analytics.logEvent(it)
          invoicesCdpLogger.logInvoicesClickEvent(it)
        }
      }

      Destination.PENDING_ESTIMATES -> {
        // Estimates take the proto's ListEstimatesRequest.StateFilter rather than
        // InvoiceStateFilter, but follow the same filter-then-activate order.
        defaultEstimatesStateFilter.setStateFilter(ListEstimatesRequest.StateFilter.PENDING)
        estimatesApplet.activate()
        analytics.logEvent(HomeTabMetricTapEvent.MetricTapPendingEstimates)
        TapHomeMetricCard("pending estimates").let {
          analytics.logEvent(it)
          invoicesCdpLogger.logInvoicesClickEvent(it)
        }
      }

      Destination.ACCEPTED_ESTIMATES -> {
        defaultEstimatesStateFilter.setStateFilter(ListEstimatesRequest.StateFilter.ACCEPTED)
        estimatesApplet.activate()
        analytics.logEvent(HomeTabMetricTapEvent.MetricTapAcceptedEstimates)
        TapHomeMetricCard("accepted estimates").let {
          analytics.logEvent(it)
          invoicesCdpLogger.logInvoicesClickEvent(it)
        }
      }

      Destination.SEND_FEEDBACK -> {
        // The feedback scope is parented on the main activity's single scope instance.
        flow.set(
            AppFeedbackScreen(AppFeedbackScope(MainActivityScope.INSTANCE)))

        TapFeedbackCTA("send feedback").let {
          analytics.logEvent(it)
          invoicesCdpLogger.logInvoicesClickEvent(it)
        }
      }

      Destination.RATE_APP -> {
        // The tap is logged after this call whatever it decides to show, unless the call throws.
        inAppRatingGatekeeping.showInAppRating()

        TapFeedbackCTA("rate now").let {
          analytics.logEvent(it)
          invoicesCdpLogger.logInvoicesClickEvent(it)
        }
      }

      Destination.NEW_INVOICE -> {
        // Creation destinations log their navigation event first and navigate second, which is the
        // reverse of the metric cards.
        analytics.logEvent(NavigationActionEvent.NewInvoice)
        editInvoiceGateway.goToNewInvoiceFromPlus(isRecurring = false)
      }

      Destination.NEW_RECURRING_INVOICE -> {
        analytics.logEvent(NavigationActionEvent.NewRecurringSeries)
        // One-off and recurring invoices share this entry point and differ only in the isRecurring
        // flag.
        editInvoiceGateway.goToNewInvoiceFromPlus(isRecurring = true)
      }

      Destination.NEW_ESTIMATE -> {
        analytics.logEvent(NavigationActionEvent.NewEstimate)
        editEstimateGateway.goToEditEstimate(EditEstimateContext.NewEstimate)
      }

      // NONE returns without navigating or logging anything.
      Destination.NONE -> Unit
      else -> error("Can't handle result: $result")
    }
  }
}
