package com.squareup.estimates.edit

import com.squareup.invoices.editv2.DeliveryMethodHelper
import com.squareup.invoices.workflow.edit.deliverymethodv2.DeliveryMethodV2
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.Estimate.DeliveryMethod
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.util.ProtoDates

/**
 * Moves the expiry date so it keeps the same distance in days from the scheduled date
 * as it had from [oldScheduledOn].
 */
fun Estimate.Builder.updateExpiresOnFromScheduledOn(oldScheduledOn: YearMonthDay) {
  // A missing expiry gives a null offset, so nothing changes. Example: an expiry 10 days after the
  // old scheduled date ends up 10 days after the new one.
  val existingOffsetDays =
    expires_on?.let { ProtoDates.countDaysBetweenAsUTC(oldScheduledOn, it) }?.toInt()

  // This reads scheduled_on, so it must already hold the new date.
  existingOffsetDays?.let { days -> expires_on(ProtoDates.addDays(scheduled_on, days)) }
}

internal fun DeliveryMethodHelper.getValidDeliveryMethod(
  current: DeliveryMethod,
  method: DeliveryMethod,
  payer: InvoiceContact?,
  blockedSmsRecipients: List<String>
): DeliveryMethod {
  return getValidDeliveryMethod(
      DeliveryMethodV2.from(current),
      DeliveryMethodV2.from(method),
      payer,
      blockedSmsRecipients,
      false
  ).toEstimateDeliveryMethod()
}
