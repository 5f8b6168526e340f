package com.squareup.invoices

import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.invoice.AutomaticPaymentSource
import com.squareup.protos.client.invoice.DeliveryMethod
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.money.MoneyMath
import com.squareup.util.Clock
import com.squareup.util.ProtoDates

/**
 * What an invoice's fields say about it: how it is delivered and paid, and its dates. The payment
 * source, tipping and due date are those of the last request of the schedule (the remainder, or
 * the last installment); every due date counts its days from the date the invoice was first sent.
 */
object Invoices {

  @JvmStatic
  fun getDeliveryMethod(invoice: Invoice): DeliveryMethod = deliveryMethod(invoice.delivery_method)

  @JvmStatic
  fun getDeliveryMethod(invoice: Invoice.Builder): DeliveryMethod =
    deliveryMethod(invoice.delivery_method)

  @JvmStatic
  fun isDeliveryMethodShare(invoice: Invoice): Boolean =
    getDeliveryMethod(invoice) == DeliveryMethod.SHARE_MANUALLY

  @JvmStatic
  fun isDeliveryMethodShare(invoice: Invoice.Builder): Boolean =
    getDeliveryMethod(invoice) == DeliveryMethod.SHARE_MANUALLY

  @JvmStatic
  fun isDeliveryMethodEmail(invoice: Invoice): Boolean =
    getDeliveryMethod(invoice) == DeliveryMethod.EMAIL

  @JvmStatic
  fun getAutomaticPaymentSource(invoice: Invoice): AutomaticPaymentSource =
    paymentSource(invoice.payment_request)

  @JvmStatic
  fun getAutomaticPaymentSource(invoice: Invoice.Builder): AutomaticPaymentSource =
    paymentSource(invoice.payment_request)

  /** Charged automatically to a card the buyer keeps on file. */
  @JvmStatic
  fun isCardOnFile(invoice: Invoice): Boolean =
    getAutomaticPaymentSource(invoice) == AutomaticPaymentSource.CARD_ON_FILE

  @JvmStatic
  fun isCardOnFile(invoice: Invoice.Builder): Boolean =
    getAutomaticPaymentSource(invoice) == AutomaticPaymentSource.CARD_ON_FILE

  /** The card or bank account on file that pays the invoice, when it is paid automatically. */
  @JvmStatic
  fun getInstrumentToken(invoice: Invoice): String? =
    invoice.instrument_token.takeIf { getAutomaticPaymentSource(invoice) != AutomaticPaymentSource.NONE }

  @JvmStatic
  fun isTippingEnabled(invoice: Invoice): Boolean =
    lastRequest(invoice.payment_request)?.tipping_enabled == true

  @JvmStatic
  fun isTippingEnabled(invoice: Invoice.Builder): Boolean =
    lastRequest(invoice.payment_request)?.tipping_enabled == true

  /** Some amount is paid and some is still owed. */
  @JvmStatic
  fun isPartiallyPaid(
    invoice: InvoiceDisplayDetails,
    currencyCode: CurrencyCode
  ): Boolean {
    if (invoice.payments.isEmpty()) return false
    val paid = invoice.totalPaid()
    return paid.currency_code == currencyCode &&
      MoneyMath.greaterThanZero(paid) &&
      MoneyMath.greaterThanZero(invoice.totalRemaining())
  }

  /** The contact, or null when it is missing or none of its fields is set. */
  @JvmStatic
  fun nullIfAllFieldsNull(contact: InvoiceContact?): InvoiceContact? =
    contact?.takeIf {
      it.contact_token != null || it.buyer_name != null || it.buyer_email != null ||
        it.buyer_phone_number != null || it.buyer_company_name != null ||
        it.buyer_billing_address != null || it.buyer_tax_id != null
    }

  /** A contact that names a company. */
  @JvmStatic
  fun isBusinessContact(contact: InvoiceContact?): Boolean =
    !contact?.buyer_company_name.isNullOrBlank()

  /** The payer of an invoice, from a customer of the directory. */
  @JvmStatic
  fun toInvoiceContact(contact: Contact): InvoiceContact {
    val profile = contact.profile
    return InvoiceContact.Builder()
      .contact_token(contact.contact_token)
      .buyer_name(contact.display_name)
      .buyer_email(profile?.email_address ?: profile?.email)
      .buyer_phone_number(profile?.phone_number)
      .buyer_company_name(profile?.company_name)
      .buyer_billing_address(profile?.address)
      .build()
  }

  /**
   * The day the invoice was first sent: the day it went out once it has, else the day it is
   * scheduled for, else [today].
   */
  @JvmStatic
  fun getFirstSentDate(
    invoice: InvoiceDisplayDetails?,
    scheduledAt: YearMonthDay?,
    today: YearMonthDay
  ): YearMonthDay = sentOn(invoice?.sent_at) ?: scheduledAt ?: today

  @JvmStatic
  fun getFirstSentDate(
    invoice: InvoiceDisplayDetails?,
    scheduledAt: YearMonthDay?,
    clock: Clock
  ): YearMonthDay = getFirstSentDate(invoice, scheduledAt, InvoiceDateUtility.getToday(clock))

  @JvmStatic
  fun getFirstSentDate(
    displayDetails: DisplayDetails?,
    invoice: Invoice,
    today: YearMonthDay
  ): YearMonthDay = getFirstSentDate(invoiceDetails(displayDetails), invoice.scheduled_at, today)

  @JvmStatic
  fun getFirstSentDate(
    displayDetails: DisplayDetails?,
    invoice: Invoice,
    clock: Clock
  ): YearMonthDay = getFirstSentDate(displayDetails, invoice, InvoiceDateUtility.getToday(clock))

  @JvmStatic
  fun getFirstSentDate(
    displayDetails: DisplayDetails?,
    invoice: Invoice.Builder,
    today: YearMonthDay
  ): YearMonthDay = getFirstSentDate(invoiceDetails(displayDetails), invoice.scheduled_at, today)

  /** The day the last request of the schedule is due, counted from [firstSentDate]. */
  @JvmStatic
  fun getRemainderDueOn(
    invoice: Invoice,
    firstSentDate: YearMonthDay
  ): YearMonthDay = dueOn(invoice.payment_request, firstSentDate)

  @JvmStatic
  fun getRemainderDueOn(
    invoice: Invoice.Builder,
    firstSentDate: YearMonthDay
  ): YearMonthDay = dueOn(invoice.payment_request, firstSentDate)

  @JvmStatic
  fun getRemainderDueOn(
    invoice: InvoiceDisplayDetails,
    clock: Clock
  ): YearMonthDay = getRemainderDueOn(
    invoice.invoice,
    getFirstSentDate(invoice, invoice.invoice.scheduled_at, clock)
  )

  private fun deliveryMethod(method: DeliveryMethod?): DeliveryMethod =
    method ?: DeliveryMethod.UNKNOWN_DELIVERY_METHOD

  private fun lastRequest(requests: List<PaymentRequest>?): PaymentRequest? =
    requests.orEmpty().sortedPaymentRequests().lastOrNull()

  private fun paymentSource(requests: List<PaymentRequest>?): AutomaticPaymentSource =
    lastRequest(requests)?.automatic_payment_source ?: AutomaticPaymentSource.NONE

  private fun dueOn(
    requests: List<PaymentRequest>?,
    firstSentDate: YearMonthDay
  ): YearMonthDay =
    ProtoDates.addDays(firstSentDate, (lastRequest(requests)?.relative_due_on ?: 0L).toInt())

  private fun sentOn(sentAt: ISO8601Date?): YearMonthDay? = InvoiceDateUtility.convertISOtoYMD(sentAt)

  private fun invoiceDetails(displayDetails: DisplayDetails?): InvoiceDisplayDetails? =
    (displayDetails as? DisplayDetails.Invoice)?.details
}
