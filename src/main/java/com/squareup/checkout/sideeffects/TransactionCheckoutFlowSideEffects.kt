/*
 * Handles what follows a dropped payment or tender in a Transaction-backed checkout. It stops any
 * reader payment in progress, clears cardholder name state and lets the cart be renamed again. It
 * then routes to split tender, back to the invoice, or to an API caller or a reset home screen. It
 * tracks the main container's latest history while its Mortar scope is alive, and the fallback
 * branch reads it, so calls must fall between onEnterScope and onExitScope.
 */
package com.squareup.checkout.sideeffects

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.api.ApiErrorResult
import com.squareup.api.ApiErrorResult.BUYER_FLOW_CANCELED_CLIENT_INITIATED_APP_TERMINATION
import com.squareup.api.ApiErrorResult.BUYER_FLOW_CANCELED_CLIENT_INITIATED_TIMEOUT
import com.squareup.api.ApiErrorResult.BUYER_FLOW_CANCELED_HUMAN_INITIATED
import com.squareup.api.ApiErrorResult.BUYER_FLOW_CANCELED_READER_INITIATED
import com.squareup.api.ApiErrorResult.BUYER_FLOW_CANCELED_UNEXPECTED
import com.squareup.api.ApiTransactionController
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.checkoutflow.PaymentProcessingEventSink
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.invoicesappletapi.InvoicesAppletRunner
import com.squareup.mortar.subscribeWith
import com.squareup.payment.Transaction
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType.CANCEL_BILL_CLIENT_INITIATED_APP_TERMINATION
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType.CANCEL_BILL_CLIENT_INITIATED_TIMEOUT
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType.CANCEL_BILL_OTHER
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType.CANCEL_BILL_READER_INITIATED
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType.CANCEL_BILL_DO_NOT_USE
import com.squareup.ui.buyer.emv.CardholderNameProcessor
import com.squareup.ui.main.PosContainer
import com.squareup.ui.tender.TenderStarter

import flow.History

import javax.inject.Inject

import mortar.MortarScope
import mortar.Scoped

/**
 * Side effects that are applicable for taking payment for an order that is
 * backed by a Transaction.
 */
@ContributesBinding(ActivityScope::class, boundType = CheckoutFlowSideEffects::class, ignoreQualifier = true)
@ContributesMultibinding(ActivityScope::class, Scoped::class)
@ForScope(ActivityScope::class)
@SingleIn(ActivityScope::class)
class TransactionCheckoutFlowSideEffects @Inject constructor(
  private val activeCardReader: ActiveCardReader,
  private val tenderStarter: TenderStarter,
  private val transaction: Transaction,
  private val nameFetchInfo: CardholderNameProcessor.NameFetchInfo,
  private val apiTransactionController: ApiTransactionController,
  private val paymentProcessingEventSink: PaymentProcessingEventSink,
  private val invoicesAppletRunner: InvoicesAppletRunner,
  private val mainContainer: PosContainer
) : CheckoutFlowSideEffects, Scoped {

  /**
   * Latest history emitted by the main container; it is null before the first emission and after
   * onExitScope, and it is read only in the fallback branch.
   */
  private var currentHistory: History? = null

  override fun onEnterScope(scope: MortarScope) {
    mainContainer.nextHistory().subscribeWith(scope) { history ->
      currentHistory = history
    }
  }

  override fun onExitScope() {
    currentHistory = null
  }

  override fun afterPaymentOrTenderDropped(reason: CancelBillType) {
    // Only a reader that is currently in a payment is told to cancel; a connected but idle reader
    // is left alone.
    if (activeCardReader.hasActiveCardReader()) {
      activeCardReader.activeCardReader
          ?.takeIf { it.cardReaderInfo.isInPayment }
          ?.cancelPayment()
    }
    nameFetchInfo.reset()
    transaction.setCanRenameCart(true)

    when {
      // Branch order matters: split tender wins over the invoice case, and the API controller or
      // home-screen reset is used only when neither applies.
      transaction.splitTenderSupported() && transaction.hasSplitTenderBillPayment() -> {
        paymentProcessingEventSink.paymentCanceled(reason)
        tenderStarter.goToSplitTender()
      }
      transaction.isTakingPaymentFromInvoice() -> {
        // The invoice id is read first, because the next line resets the transaction it is read
        // from, and it is then passed to the invoices applet.
        val invoiceId = transaction.requireInvoiceId()
        transaction.reset("afterPaymentOrTenderDropped")
        paymentProcessingEventSink.paymentCanceled(reason)
        invoicesAppletRunner.invoicePaymentCanceled(invoiceId)
      }
      else -> {
        // checkNotNull throws IllegalStateException if no history has been seen, for example when
        // called before the first emission or after onExitScope.
        val key = checkNotNull(currentHistory).top<ContainerTreeKey>()
        // The top screen's name and the mapped error go to the API controller; when it reports the
        // cancel as handled, nothing more is done here.
        val handled =
          apiTransactionController.handleApiTransactionCanceled(key.name, asApiErrorResult(reason))
        // Only an unhandled cancel is reported to the event sink, so an API-handled cancel never
        // reaches paymentCanceled.
        if (!handled) {
          paymentProcessingEventSink.paymentCanceled(reason)
          mainContainer.resetHistory()
        }
      }
    }
  }

  /**
   * Each cancel-bill type maps to the API error with the same cause; OTHER and DO_NOT_USE both
   * become UNEXPECTED. The when has no else, so a new enum constant will not compile until it is
   * mapped.
   */
  private fun asApiErrorResult(reason: CancelBillType): ApiErrorResult {
    return when (reason) {
      CANCEL_BILL_HUMAN_INITIATED -> BUYER_FLOW_CANCELED_HUMAN_INITIATED
      CANCEL_BILL_CLIENT_INITIATED_TIMEOUT -> BUYER_FLOW_CANCELED_CLIENT_INITIATED_TIMEOUT
      CANCEL_BILL_CLIENT_INITIATED_APP_TERMINATION ->
        BUYER_FLOW_CANCELED_CLIENT_INITIATED_APP_TERMINATION
      CANCEL_BILL_READER_INITIATED -> BUYER_FLOW_CANCELED_READER_INITIATED
      CANCEL_BILL_OTHER, CANCEL_BILL_DO_NOT_USE -> BUYER_FLOW_CANCELED_UNEXPECTED
    }
  }
}
