package com.squareup.invoices

import com.squareup.protos.client.inv_template.InvoiceTemplate
import com.squareup.protos.client.inv_template.TemplatePaymentRequest
import com.squareup.protos.client.invoice.DeliveryMethod
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.REMAINDER
import com.squareup.util.Res
import com.squareup.common.invoices.R as InvoicesR

/**
 * The templates a new invoice starts from when the unit's own can't be loaded, built from local
 * resources: one default invoice, sent by email, with the default message and a single payment
 * of the whole amount due on the send date.
 */
fun defaultInvoiceTemplates(res: Res): List<InvoiceTemplate> = listOf(
    InvoiceTemplate.Builder()
        .type(InvoiceTemplate.TemplateType.INVOICE)
        .is_default(true)
        .invoice_description(res.getString(InvoicesR.string.invoice_default_message))
        .delivery_method(DeliveryMethod.EMAIL)
        .relative_send_on(0L)
        .payment_requests(
            listOf(
                TemplatePaymentRequest.Builder()
                    .amount_type(REMAINDER)
                    .relative_due_on(0L)
                    .tipping_enabled(false)
                    .build()
            )
        )
        .build()
)
