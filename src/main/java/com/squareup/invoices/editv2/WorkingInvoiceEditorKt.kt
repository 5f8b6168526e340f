package com.squareup.invoices.editv2

import com.squareup.invoices.workflow.edit.deliverymethodv2.DeliveryMethodV2
import com.squareup.protos.client.invoice.DeliveryMethod
import com.squareup.protos.client.invoice.InvoiceContact

/**
 * Converts the proto delivery methods to [DeliveryMethodV2], picks a valid one
 * and converts the result back to a proto [DeliveryMethod].
 */
internal fun DeliveryMethodHelper.getValidDeliveryMethod(
  current: DeliveryMethod,
  method: DeliveryMethod,
  payer: InvoiceContact?,
  blockedSmsRecipients: List<String>?,
  willChargeInstrument: Boolean
): DeliveryMethod {
  // This calls the helper's overload that takes `DeliveryMethodV2`. The proto values are converted
  // in, and the chosen method is converted back to a proto `DeliveryMethod`.
  return getValidDeliveryMethod(
      DeliveryMethodV2.from(current),
      DeliveryMethodV2.from(method),
      payer,
      blockedSmsRecipients,
      willChargeInstrument
  ).toInvoiceDeliveryMethod()
}
