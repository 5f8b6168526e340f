package com.squareup.invoices.workflow.edit.deliverymethodv2

/** The delivery method chosen when the picker is left. */
data class DeliveryMethodV2Output(val deliveryMethodV2: DeliveryMethodV2)
