/*
 * Turns an invoice token into one of three actions and then carries that action out.
 * deepLinkAction fetches the invoice. A failed fetch becomes ErrorFetching with a built message, a
 * draft becomes ViewDraft with its full display details, and any other state becomes ViewDetail
 * with the server id. performAction then opens the draft in the edit flow, opens full detail in
 * the invoices applet, or shows a warning dialog. Nothing is fetched until the returned Single is
 * subscribed, and its value must be passed on to perform it.
 */
package com.squareup.invoices.estimates

import com.squareup.common.strings.R
import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoices.ClientInvoiceServiceHelper
import com.squareup.invoices.DisplayDetails
import com.squareup.invoices.edit.EditInvoiceGateway
import com.squareup.invoices.estimates.DeepLinkAction.ErrorFetching
import com.squareup.invoices.estimates.DeepLinkAction.ViewDetail
import com.squareup.invoices.estimates.DeepLinkAction.ViewDraft
import com.squareup.invoicesappletapi.InvoicesAppletRunner
import com.squareup.protos.client.invoice.GetInvoiceResponse
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import com.squareup.register.widgets.WarningDialogScreen
import com.squareup.widgets.warning.WarningStrings
import flow.Flow
import io.reactivex.Single
import javax.inject.Inject

/**
 * Fetches the invoice linked to an estimate and opens it in the invoices applet,
 * either for editing a draft or as full invoice detail.
 */
class EstimateToInvoiceDeepLinkRunner @Inject constructor(
  private val flow: Flow,
  private val invoicesAppletRunner: InvoicesAppletRunner,
  private val clientInvoiceServiceHelper: ClientInvoiceServiceHelper,
  private val failureMessageFactory: FailureMessageFactory,
  private val editInvoiceGateway: EditInvoiceGateway
) {

  fun deepLinkAction(invoiceToken: String): Single<DeepLinkAction> {
    return clientInvoiceServiceHelper.get(invoiceToken)
        .map {
          when (it) {
            is SuccessOrFailure.ShowFailure -> {
              // R.string.failed is passed as the default text, and the lambda gives the response
              // status as the message parts when a response came back.
              val message = failureMessageFactory.get(it, R.string.failed) { response: GetInvoiceResponse ->
                FailureMessage.Parts(response.status)
              }
              return@map ErrorFetching(message)
            }
            is SuccessOrFailure.HandleSuccess -> {
              // Only DisplayState.DRAFT counts as a draft, and every other display state goes to
              // the detail view by server id.
              if (isDraft(it.response.invoice)) {
                return@map ViewDraft(it.response.invoice)
              } else {
                return@map ViewDetail(it.response.invoice.invoice.id_pair.server_id)
              }
            }
          }
        }
  }

  /**
   * The branches check subtypes one by one, and any other DeepLinkAction subtype does nothing.
   */
  fun performAction(deepLinkAction: DeepLinkAction) {
    if (deepLinkAction is ViewDraft) {
      editInvoiceGateway.goToEditInvoiceInApplet(
          EditInvoiceContext.editExistingInvoiceContext(DisplayDetails.Invoice(deepLinkAction.draftInvoice))
      )
    } else if (deepLinkAction is ViewDetail) {
      invoicesAppletRunner.viewFullInvoiceDetail(deepLinkAction.id)
    } else if (deepLinkAction is ErrorFetching) {
      // The dialog takes its title and body from the failure message built in deepLinkAction.
      flow.set(
          WarningDialogScreen(
              WarningStrings(deepLinkAction.failureMessage.title, deepLinkAction.failureMessage.body),
              false,
              "Fetching invoice error"
          )
      )
    }
  }

  private fun isDraft(invoice: InvoiceDisplayDetails): Boolean {
    return invoice.display_state == InvoiceDisplayDetails.DisplayState.DRAFT
  }
}
