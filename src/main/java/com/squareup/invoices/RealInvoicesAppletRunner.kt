/*
 * Turns outside events into Invoices applet navigation: leaving the invoice confirmation, opening
 * full invoice detail, and the end of an invoice payment. Most actions delegate to
 * InvoicesApplet's history-reset methods. Before a detail-bound reset, the invoice id and a
 * loading strategy are stored in invoiceToDeepLink. When INVOICES_HISTORY_WORKFLOW is off, exiting
 * the confirmation sets Flow directly and notifies listeners through a relay.
 */
package com.squareup.invoices

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.ContainerTreeKey
import com.squareup.container.popUntil
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.invoices.detail.InvoiceLoadingStrategy
import com.squareup.invoices.ui.DefaultInvoicesStateFilter
import com.squareup.invoices.ui.InvoiceDetailScreen
import com.squareup.invoices.ui.InvoiceHistoryScreen
import com.squareup.invoices.ui.InvoiceStateFilter
import com.squareup.invoices.ui.InvoiceToDeepLink
import com.squareup.invoices.ui.InvoicesAppletScope
import com.squareup.invoicesappletapi.InvoicesApplet
import com.squareup.invoicesappletapi.InvoicesAppletRunner
import com.squareup.payment.Transaction
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.INVOICES_HISTORY_WORKFLOW
import com.squareup.ui.main.Home
import dagger.Lazy
import flow.Flow
import flow.History
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(ActivityScope::class)
@ContributesBinding(ActivityScope::class)
class RealInvoicesAppletRunner @Inject constructor(
  private val applet: InvoicesApplet,
  private val flow: Lazy<Flow>,
  private val transaction: Transaction,
  private val invoiceToDeepLink: InvoiceToDeepLink,
  private val features: Features,
  private val defaultInvoicesStateFilter: DefaultInvoicesStateFilter
) : InvoicesAppletRunner {
  /**
   * A PublishRelay reaches only the subscribers present when it fires and replays nothing to later
   * subscribers; only the non-workflow exit path emits on it.
   */
  private val exitInvoiceConfirmationRelay = PublishRelay.create<Unit>()

  override fun start() {
    applet.activate()
  }

  override fun exitInvoiceConfirmation() {
    if (features.isEnabled(INVOICES_HISTORY_WORKFLOW)) {
      // The workflow path sets the default filter to ALL_SENT before replacing the history, and
      // emits no relay event.
      defaultInvoicesStateFilter.setStateFilter(
          InvoiceStateFilter.ALL_SENT
      )
      applet.returnAfterExitInvoiceConfirmation()
    } else {
      // Emits before navigating, so subscribers learn of the exit before the history screen is
      // set.
      exitInvoiceConfirmationRelay.accept(Unit)
      flow.get().set(InvoiceHistoryScreen.INSTANCE)
    }
  }

  override fun onExitInvoiceConfirmation(): Observable<Unit> = exitInvoiceConfirmationRelay

  override fun isInInvoicesAppletScope(screen: ContainerTreeKey): Boolean {
    return screen.isInScopeOf(InvoicesAppletScope::class.java)
  }

  override fun viewFullInvoiceDetail(invoiceId: String) {
    // The id is stored before the reset, so it is already set when the applet rebuilds the detail
    // history. Read-only viewing loads with NO_DELAY.
    invoiceToDeepLink.setInfo(invoiceId, InvoiceLoadingStrategy.NO_DELAY)
    applet.showFullInvoiceDetailFromReadOnly()
  }

  override fun invoicePaymentCanceled(invoiceId: String) {
    // After a canceled payment the same invoice is loaded with DELAY, and the applet resets
    // backward.
    invoiceToDeepLink.setInfo(invoiceId, InvoiceLoadingStrategy.DELAY)
    applet.returnAfterInvoicePaymentCanceled()
  }

  override fun invoicePaymentSucceeded() = applet.returnAfterInvoicePayment()

  override fun isTakingInvoicePayment() = transaction.isTakingPaymentFromInvoice()

  override fun historyBehindInvoiceTenderScreen(
    home: Home,
    history: History
  ): History {
    // In the older flow, entries above InvoiceDetailScreen are popped. With the workflow flag on,
    // nothing is popped, so the history is returned unchanged unless it is empty, in which case
    // the applet builds a fresh detail history from it.
    with(history.buildUpon()) {
      if (!features.isEnabled(INVOICES_HISTORY_WORKFLOW)) {

        // Pops back to the invoice detail screen.
        popUntil(InvoiceDetailScreen::class.java)
      }
      return if (isEmpty) {
        // Nothing left to return to, so the applet rebuilds the history.
        applet.createInvoiceHistoryToSingleInvoiceDetail(home, history)
      } else {
        build()
      }
    }
  }
}
