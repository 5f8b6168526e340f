/*
 * Input for choosing a delivery method: the current method, an optional payer, one disable flag
 * per method, and an Int entityNameRes.
 */
package com.squareup.invoices.workflow.edit.deliverymethodv2

import com.squareup.protos.client.invoice.InvoiceContact

data class DeliveryMethodV2Props(
    val deliveryMethodV2: DeliveryMethodV2,
    val payer: InvoiceContact?,
    val disableEmail: Boolean,
    val disableShare: Boolean,
    val disableSms: Boolean,
    val entityNameRes: Int
)
