package com.squareup.tenderpayment

import com.squareup.externalpayments.paywithsquarecash.state.CashAppBuyer

/** What a tender payment came to, for the tender payment result handler to act on. */
sealed class TenderPaymentResult {
  object CanceledBillPayment : TenderPaymentResult()
  object CanceledInvoicePayment : TenderPaymentResult()
  object CanceledAppointmentPayment : TenderPaymentResult()
  object CanceledApiPayment : TenderPaymentResult()
  object DoNothing : TenderPaymentResult()
  object Paid : TenderPaymentResult()
  object PaidNeedToAuthorize : TenderPaymentResult()
  object ShowHomeApplet : TenderPaymentResult()
  object ShowSelectMethod : TenderPaymentResult()
  object SplitTenderAutoCaptureVoid : TenderPaymentResult()
  object SplitTenderRecordCardPayment : TenderPaymentResult()
  object RecordCardPayment : TenderPaymentResult()
  object RecordCardPaymentDebitCredit : TenderPaymentResult()
  object PayGiftCard : TenderPaymentResult()
  object PayGiftCardOnFileWithCurrentCustomer : TenderPaymentResult()
  object PayCardOnFileWithCurrentCustomer : TenderPaymentResult()
  object SelectCustomerAndPayCardOnFile : TenderPaymentResult()

  /** The linked Cash App buyer [buyerInfo] pays. */
  data class PayWithCashApp(val buyerInfo: CashAppBuyer) : TenderPaymentResult()
}
