/*
 * Builds the history that sits behind the payment flow, choosing the first case that applies. An
 * API request gets a lone blank screen. An invoice payment lets the invoices runner build the
 * history behind its tender screen. Any other case falls back to the home history.
 */
package com.squareup.orderentry

import com.squareup.api.ApiRequestController
import com.squareup.invoicesappletapi.InvoicesAppletRunner
import com.squareup.ui.main.BlankScreen
import com.squareup.ui.main.Home
import com.squareup.ui.main.PaymentFlowHistoryFactory
import com.squareup.ui.main.getHomeHistory
import flow.History
import javax.inject.Inject

internal class PosPaymentFlowHistoryFactory @Inject constructor(
  private val apiRequestController: ApiRequestController,
  private val home: Home,
  private val invoicesAppletRunner: InvoicesAppletRunner
) : PaymentFlowHistoryFactory {
  override fun historyToPaymentFlowBackground(history: History): History {
    return if (apiRequestController.isApiRequest) {
      // The incoming history is discarded here, so only the blank screen remains underneath.
      History.single(BlankScreen.INSTANCE)
    } else if (invoicesAppletRunner.isTakingInvoicePayment) {
      invoicesAppletRunner
          .historyBehindInvoiceTenderScreen(home.asPaymentBackground(), history)
    } else {
      home.asPaymentBackground().getHomeHistory(history)
    }
  }
}
