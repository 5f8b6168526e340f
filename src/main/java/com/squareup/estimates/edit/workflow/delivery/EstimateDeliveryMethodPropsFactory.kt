package com.squareup.estimates.edit.workflow.delivery

import com.squareup.common.invoices.R
import com.squareup.invoices.workflow.edit.deliverymethodv2.DeliveryMethodV2
import com.squareup.invoices.workflow.edit.deliverymethodv2.DeliveryMethodV2Props
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.invoice.hasEmail
import com.squareup.settings.server.Features
import javax.inject.Inject

/**
 * Builds delivery-method props for an estimate; the fourth argument is always false here.
 */
class EstimateDeliveryMethodPropsFactory @Inject constructor(
  private val features: Features
) {

  fun create(estimate: Estimate): DeliveryMethodV2Props {
    return DeliveryMethodV2.from(estimate.delivery_method).let { method ->
      DeliveryMethodV2Props(
        method,
        estimate.payer,

        // Set when the payer has no email.
        !estimate.payer.hasEmail(),

        false,

        // Set when SMS delivery is turned off or the payer has no phone number.
        if (features.isEnabled(Features.Feature.INVOICES_ALLOW_SMS_DELIVERY_METHOD)) {
          // A missing or blank phone number both count as no phone.
          estimate.payer.buyer_phone_number.isNullOrBlank()
        } else {
          // With the feature off, SMS stays disabled whatever phone number the payer has.
          true
        },

        R.string.estimate
      )
    }
  }
}
