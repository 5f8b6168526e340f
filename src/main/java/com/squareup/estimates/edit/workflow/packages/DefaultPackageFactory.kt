/*
 * Builds the starting package for a new estimate. It holds an empty cart in the injected currency
 * and one payment request for the remainder, seeded from an optional invoice template.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.invoice.edit.getEmptyCartProto
import com.squareup.invoices.toInstances
import com.squareup.protos.client.estimate.EstimatePackage
import com.squareup.protos.client.inv_template.InvoiceTemplate
import com.squareup.protos.client.invoice.AutomaticPaymentSource
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.common.CurrencyCode
import javax.inject.Inject

class DefaultPackageFactory @Inject constructor(
  private val currencyCode: CurrencyCode
) {
  fun create(invoiceTemplate: InvoiceTemplate?): EstimatePackage {
    return EstimatePackage.Builder()
      .cart(getEmptyCartProto(currencyCode))
      .payment_requests(paymentRequests(invoiceTemplate))
      .build()
  }

  private fun paymentRequests(invoiceTemplate: InvoiceTemplate?): List<PaymentRequest> {
    // Tipping comes from the template's last payment request, while the due offset and reminders
    // come from its first. With a single request, both read the same entry.
    val deposit = invoiceTemplate?.payment_requests?.last()
    val balance = invoiceTemplate?.payment_requests?.first()

    // Without a template, the request has tipping off, a due offset of 0 and no reminders.
    return listOf(
      PaymentRequest.Builder()
        .amount_type(PaymentRequest.AmountType.REMAINDER)
        .automatic_payment_source(AutomaticPaymentSource.NONE)
        .tipping_enabled(deposit?.tipping_enabled ?: false)
        .relative_due_on(balance?.relative_due_on?.toLong() ?: 0L)
        .reminders(balance?.reminders?.toInstances() ?: emptyList())
        .build()
    )
  }
}
