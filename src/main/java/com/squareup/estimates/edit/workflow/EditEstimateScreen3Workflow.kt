package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.EditEstimateContext
import com.squareup.estimates.edit.updateExpiresOnFromScheduledOn
import com.squareup.estimates.edit.workflow.autoconvert.AutoconvertSettingsWorkflow
import com.squareup.invoices.workflow.edit.ChooseDateOutput
import com.squareup.invoices.workflow.edit.deliverymethodv2.DeliveryMethodV2Output
import com.squareup.invoices.yearMonthDay
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.Estimate.DeliveryMethod
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.time.CurrentTime

/**
 * Changes only the autoconvert mode; all other estimate fields are copied unchanged.
 */
internal fun Estimate.update(result: AutoconvertSettingsWorkflow.Output.Selected): Estimate {
  return newBuilder().apply {
    autoconvert_mode = result.mode
  }.build()
}

internal fun Estimate.update(
  result: DeliveryMethodV2Output,
  currentTime: CurrentTime
): Estimate {
  return newBuilder().apply {
    val updatedDeliveryMethod = result.deliveryMethodV2.toEstimateDeliveryMethod()
    if (delivery_method == DeliveryMethod.SHARE_LINK &&
        updatedDeliveryMethod != DeliveryMethod.SHARE_LINK) {
      // Leaving share-link delivery: recompute the expiry date relative to today.
      updateExpiresOnFromScheduledOn(currentTime.yearMonthDay())
    }
    // Assigned after the check above, which must compare against the old delivery method still on
    // the builder.
    delivery_method = updatedDeliveryMethod
  }.build()
}

internal fun Estimate.updateScheduledOn(sendDate: YearMonthDay): Estimate {
  return newBuilder().apply {
    // Read the old send date before it is overwritten, because the expiry update is based on it.
    val originalSendDate = scheduled_on
    scheduled_on = sendDate
    updateExpiresOnFromScheduledOn(originalSendDate)
  }.build()
}

internal fun Estimate.updateExpiresOn(expiryDate: YearMonthDay?): Estimate {
  return newBuilder().apply {
    expires_on = expiryDate
  }.build()
}

/**
 * True for any delivery method other than email, share link or SMS.
 */
internal fun DeliveryMethod.disableConvertAndSend(): Boolean {
  return when (this) {
    DeliveryMethod.EMAIL, DeliveryMethod.SHARE_LINK, DeliveryMethod.SMS -> false
    else -> true
  }
}

/**
 * Counts as opted out only when the payer's phone number is blocked and the estimate is delivered
 * by SMS.
 */
internal fun EditEstimateScreen3Workflow.Props.isPayerOptedOut(): Boolean {
  return blockedSmsRecipients.any { it == estimate.payer.buyer_phone_number } &&
      estimate.delivery_method == DeliveryMethod.SMS
}

/**
 * Updates go only to estimates already sent or shared, and never to share-link estimates.
 */
internal fun EditEstimateScreen3Workflow.Props.canSendUpdatesToPayer(): Boolean {
  return editContext.isEditingSentOrShared() &&
      estimate.delivery_method != DeliveryMethod.SHARE_LINK
}

/**
 * An opted-out payer forces false, even when updates could otherwise be sent.
 */
internal val EditEstimateScreen3Workflow.Props.defaultSendUpdatesValue: Boolean
  get() = if (isPayerOptedOut()) false else canSendUpdatesToPayer()

internal val EditEstimateScreen3Workflow.Props.deliveredAtDate: ISO8601Date?
  get() {
    // New estimates have no delivered-at date; edited ones take it from their display details.
    return when (val context = editContext) {
      is EditEstimateContext.NewEstimate -> null
      is EditEstimateContext.EditEstimate -> context.estimateDisplayDetails.delivered_at
    }
  }

internal fun ChooseDateOutput.getSelectedDate(): YearMonthDay? {
  return when (this) {
    is ChooseDateOutput.SelectedDate -> selectedDate
    is ChooseDateOutput.NoDateSelected -> null
  }
}
