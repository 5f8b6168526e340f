/*
 * Turns a Cash App buyer's authorization into a Square Cash tender on the current transaction's
 * bill and sends it to the server. prepareTenderAndBill must run first. It starts a single-tender
 * bill payment, or in a split tender reuses the one already started, then builds the tender and
 * puts it in TenderInEdit. addTenders then adds that tender to the bill payment and waits for the
 * prepare-to-authorize result. It maps that result to Success, with the bill's total and tip, or
 * to Failure, with a message body.
 */
package com.squareup.externalpayments.paywithsquarecash.paymentauth

import com.squareup.common.strings.R
import com.squareup.externalpayments.paywithsquarecash.state.CashAppBuyer
import com.squareup.payment.BillPayment
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.payment.tender.SquareCashTender
import com.squareup.payment.tender.TenderFactory
import com.squareup.protos.client.bills.AddTendersResponse
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import javax.inject.Inject

internal class BillsCashAppPaymentAuthenticator @Inject constructor(
  private val transaction: Transaction,
  private val tenderInEdit: TenderInEdit,
  private val tenderFactory: TenderFactory,
  private val failureMessageFactory: FailureMessageFactory
) {
  fun prepareTenderAndBill(paymentToAuth: CashAppPaymentToAuthorize): SquareCashTender.Builder {
    if (transaction.hasSplitTenderBillPayment()) {
      // Split tender flow, the bill payment should already be started.
      if (tenderInEdit.isSmartCardTender) {
        // For split tender smart card, we need to clear the smart card tender manually here.
        tenderInEdit.clearSmartCardTender()
      }
    } else {
      // Single tender flow, start bill payment here.
      transaction.startSingleTenderBillPayment()
    }

    // Add a tender for this cashapp payment. The amount is set
    // before we set it to TenderInEdit.
    val squareCashTender = toTenderBuilder(paymentToAuth.cashAppBuyer)
    // The tender takes the whole amount still due on the transaction, so in a split tender it
    // covers only the remaining balance.
    squareCashTender.amount = transaction.tenderAmountDue
    tenderInEdit.editTender(squareCashTender)
    return squareCashTender
  }

  fun addTenders(tender: SquareCashTender.Builder): Single<CashAppPaymentAuthorizeResult> {
    return Single.create { emitter ->
      val billPayment = transaction.requireBillPayment()
      billPayment.addTender(tender)
      // The result listener is subscribed before authorize() below starts the request, and
      // disposing the returned Single disposes this subscription.
      emitter.setDisposable(
        billPayment.prepareToAuthorize()
          .subscribe {
            emitter.onSuccess(it.toResult(billPayment))
          }
      )

      // Make the payment attempt to the server.
      billPayment.authorize()
    }
  }

  private fun toTenderBuilder(buyer: CashAppBuyer): SquareCashTender.Builder {
    return tenderFactory.createSquareCash(
      buyer.authCode,
      buyer.entryMethod,
      buyer.transactionId,
      buyer.cashTag
    )
  }

  private fun SuccessOrFailure<AddTendersResponse>.toResult(
    billPayment: BillPayment
  ): CashAppPaymentAuthorizeResult {
    return when (this) {
      is SuccessOrFailure.HandleSuccess ->
        CashAppPaymentAuthorizeResult.Success(billPayment.total, billPayment.tip)
      is SuccessOrFailure.ShowFailure -> CashAppPaymentAuthorizeResult.Failure(getErrorBody())
    }
  }

  private fun SuccessOrFailure.ShowFailure<AddTendersResponse>.getErrorBody(): String {
    // error_default is passed as the default message. A response with a null status gives empty
    // Parts; otherwise the Parts are built from its status.
    return failureMessageFactory.get(this, R.string.error_default) { response: AddTendersResponse ->
      if (response.status == null) {
        FailureMessage.Parts()
      } else {
        FailureMessage.Parts(response.status)
      }
    }.body
  }
}
