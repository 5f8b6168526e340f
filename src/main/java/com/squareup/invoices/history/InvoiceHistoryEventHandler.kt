/*
 * Turns each output of the invoice history workflow into navigation. It may open the invoice
 * editor, set a Flow screen such as a CRM customer view, bill history or warning dialog, or start
 * the refund and payment flows. Detail-workflow outputs arrive wrapped in DetailResult and are
 * dispatched by their type. Refund and payment first run an asynchronous load (the bill, or the
 * payer's contact) and act in the subscriber, and each subscription is passed to disposeOnExit
 * with the MortarScope given to handle. Read-only invoices and unknown detail outputs throw
 * IllegalStateException.
 */
package com.squareup.invoices.history

import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoices.DisplayDetails.Invoice
import com.squareup.invoices.detail.InvoiceDetailWorkflow
import com.squareup.invoices.detail.InvoiceDetailWorkflow.Output.DuplicateFailure
import com.squareup.invoices.detail.InvoiceDetailWorkflow.Output.DuplicateSuccess
import com.squareup.invoices.detail.InvoiceDetailWorkflow.Output.EditInvoice
import com.squareup.invoices.detail.InvoiceDetailWorkflow.Output.IssueRefund
import com.squareup.invoices.detail.InvoiceDetailWorkflow.Output.TakePayment
import com.squareup.invoices.detail.InvoiceDetailWorkflow.Output.ViewBillHistory
import com.squareup.invoices.detail.InvoiceDetailWorkflow.Output.ViewCustomer
import com.squareup.invoices.detail.InvoiceDetailWorkflow.Output.ViewFullInvoice
import com.squareup.invoices.edit.EditInvoiceGateway
import com.squareup.invoices.history.InvoiceHistoryWorkflow.Output.CreateNewInvoice
import com.squareup.invoices.history.InvoiceHistoryWorkflow.Output.DetailResult
import com.squareup.invoices.ui.BillHistoryDetailScreen
import com.squareup.invoices.ui.InvoiceBillHistoryLoadedState.Failed
import com.squareup.invoices.ui.InvoiceBillHistoryLoadedState.Loaded
import com.squareup.invoices.ui.InvoiceBillLoader
import com.squareup.invoices.ui.InvoiceIssueRefundStarter
import com.squareup.invoices.ui.payinvoice.InvoicePaymentStarter
import com.squareup.mortar.disposeOnExit
import com.squareup.payment.Transaction
import com.squareup.payment.TransactionDiscountAdapter
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.GetContactResponse
import com.squareup.protos.common.Money
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.register.widgets.WarningDialogScreen
import com.squareup.text.Formatter
import com.squareup.ui.crm.flow.CrmScope
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.widgets.warning.WarningStrings
import flow.Flow
import io.reactivex.Single
import javax.inject.Inject
import mortar.MortarScope

class InvoiceHistoryEventHandler @Inject constructor(
  private val flow: Flow,
  private val editInvoiceGateway: EditInvoiceGateway,
  private val transaction: Transaction,
  private val transactionDiscountAdapter: TransactionDiscountAdapter,
  private val moneyFormatter: Formatter<Money>,
  private val invoiceBillLoader: InvoiceBillLoader,
  private val rolodex: RolodexServiceHelper,
  private val invoicePaymentStarter: InvoicePaymentStarter,
  private val invoiceIssueRefundStarter: InvoiceIssueRefundStarter
) {

  /**
   * newScope supplies the RegisterTreeKey for the customer view, and it is the scope handed to
   * disposeOnExit for the refund and payment subscriptions.
   */
  fun handle(
    output: InvoiceHistoryWorkflow.Output,
    newScope: MortarScope
  ) {
    when (output) {
      is CreateNewInvoice -> {
        editInvoiceGateway.goToNewInvoiceFromApplet(output.isRecurring)
      }
      is DetailResult -> {
        val detailOutput = output.output
        // Any detail output without its own branch reaches else and throws, so a new output type
        // needs a branch here.
        when (detailOutput) {
          is ViewFullInvoice -> {
            // This handler serves only editable invoice history, so a request for the read-only
            // view ends in an exception instead of navigation.
            throw IllegalStateException(
              "InvoiceHistoryWorkflow does not support read-only invoices."
            )
          }
          is EditInvoice -> {
            // Builds the edit context from the current display details, while DuplicateSuccess
            // below uses the cloned invoice carried by its output.
            editInvoiceGateway.goToEditInvoiceInApplet(
              EditInvoiceContext.Factory.editExistingInvoiceContext(detailOutput.displayDetails),
              null
            )
          }
          is DuplicateSuccess -> {
            editInvoiceGateway.goToEditInvoiceInApplet(
              EditInvoiceContext.Factory.duplicateSingleInvoiceContext(detailOutput.clonedInvoice),
              null
            )
          }
          is ViewCustomer -> {
            // The customer screen is built from the tree key of newScope, the chosen contact, the
            // current transaction and its discount adapter.
            flow.set(
              CrmScope.forInvoiceCustomerInDetail(
                RegisterTreeKey.get(newScope),
                detailOutput.contact,
                transaction,
                transactionDiscountAdapter
              )
            )
          }
          is DuplicateFailure -> {
            // Shows the warning strings from the failed duplication in a dialog screen.
            flow.set(WarningDialogScreen(
              detailOutput.warning,
              false,
              "Invoice Duplication Error"
            ))
          }
          is ViewBillHistory -> {
            viewBillHistory(detailOutput)
          }
          is TakePayment -> {
            takePayment(detailOutput, newScope)
          }
          is IssueRefund -> {
            issueRefund(detailOutput, newScope)
          }
          else -> throw IllegalStateException("Unhandled event: $detailOutput")
        }
      }
    }
  }

  /** Load the invoice's bill, then show the issue refund screen. */
  private fun issueRefund(
    detailOutput: InvoiceDetailWorkflow.Output.IssueRefund,
    newScope: MortarScope
  ) {
    // The bill is fetched by the server id of the invoice's bill id pair.
    val billIdPair = detailOutput.invoiceDisplayDetails.bill_id_pair
    val disposable = invoiceBillLoader.loadFromToken(billIdPair.server_id)
        .subscribe { loadedState ->
          when (loadedState) {
            is Loaded -> invoiceIssueRefundStarter.showIssueRefundScreen()
            else -> {
              // Any state other than Loaded is taken to be Failed, and a different state would
              // make this cast throw ClassCastException.
              val failed = loadedState as Failed
              flow.set(WarningDialogScreen(
                WarningStrings(
                  failed.failureTitle,
                  failed.failureDescription
                ),
                false,
                "Bill Loaded error"
              ))
            }
          }
        }
    disposable.disposeOnExit(newScope)
  }

  private fun viewBillHistory(detailOutput: ViewBillHistory) {
    // The total comes from the invoice cart's total_money and is formatted to text for the bill
    // history screen.
    val formattedTotal = moneyFormatter.format(detailOutput.displayDetails.invoice.cart.amounts
        .total_money)
    // This cast requires the Invoice subtype of DisplayDetails; any other subtype throws
    // ClassCastException here.
    val billId = (detailOutput.displayDetails as Invoice).details.bill_id_pair.server_id
    // Reset the bill loader before showing the bill history.
    invoiceBillLoader.clear()
    flow.set(BillHistoryDetailScreen(billId, formattedTotal.toString()))
  }

  /** Load the payer contact from the rolodex service, if any, and start the payment. */
  private fun takePayment(
    detailOutput: TakePayment,
    newScope: MortarScope
  ) {
    // Recurring details are ignored: no contact is loaded and no payment starts.
    if (!detailOutput.displayDetails.isRecurring) {
      val invoiceBillDetails = (detailOutput.displayDetails as Invoice).details
      // With contact_token null, the Single emits (details, null) at once. With a token, a lookup
      // that is not HandleSuccess also maps to null, so the payment still starts without a
      // contact.
      val contactSingle: Single<Pair<InvoiceDisplayDetails, Contact?>> =
        invoiceBillDetails.invoice.payer.contact_token?.let {
          rolodex.getContact(it)
              .map { contactResponseResult: SuccessOrFailure<GetContactResponse> ->
                if (contactResponseResult is HandleSuccess) {
                  invoiceBillDetails to contactResponseResult.response.contact
                } else {
                  invoiceBillDetails to null
                }
              }
        } ?: Single.just(invoiceBillDetails to null)
      // The payment uses the amount from the output, not one taken from the display details.
      val disposable = contactSingle.subscribe { (displayDetails, contact) ->
        invoicePaymentStarter.takePayment(detailOutput.amount, contact, displayDetails)
      }
      disposable.disposeOnExit(newScope)
    }
  }
}
