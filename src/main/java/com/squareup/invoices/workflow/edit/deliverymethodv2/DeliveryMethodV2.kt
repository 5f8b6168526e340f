/*
 * Maps one delivery-method enum to and from the invoice and estimate proto delivery methods. Most
 * names line up one to one. SHARE_MANUALLY pairs with the estimate's SHARE_LINK, and UNKNOWN pairs
 * with each proto's unknown value.
 */
package com.squareup.invoices.workflow.edit.deliverymethodv2

import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.invoice.DeliveryMethod

enum class DeliveryMethodV2 {
    SHARE_MANUALLY,
    EMAIL,
    SMS,
    UNKNOWN;

    fun toInvoiceDeliveryMethod(): DeliveryMethod {
        return when (this) {
            SHARE_MANUALLY -> DeliveryMethod.SHARE_MANUALLY
            EMAIL -> DeliveryMethod.EMAIL
            SMS -> DeliveryMethod.SMS
            UNKNOWN -> DeliveryMethod.UNKNOWN_DELIVERY_METHOD
        }
    }

    fun toEstimateDeliveryMethod(): Estimate.DeliveryMethod {
        return when (this) {
            // Round trip example: estimate SHARE_LINK becomes SHARE_MANUALLY through from, and
            // returns as SHARE_LINK here.
            SHARE_MANUALLY -> Estimate.DeliveryMethod.SHARE_LINK
            EMAIL -> Estimate.DeliveryMethod.EMAIL
            SMS -> Estimate.DeliveryMethod.SMS
            UNKNOWN -> Estimate.DeliveryMethod.UNKNOWN_METHOD
        }
    }

    companion object {
        /**
         * Each invoice value has exactly one match, so this reverses toInvoiceDeliveryMethod.
         */
        fun from(method: DeliveryMethod): DeliveryMethodV2 {
            return when (method) {
                DeliveryMethod.SHARE_MANUALLY -> SHARE_MANUALLY
                DeliveryMethod.EMAIL -> EMAIL
                DeliveryMethod.SMS -> SMS
                DeliveryMethod.UNKNOWN_DELIVERY_METHOD -> UNKNOWN
            }
        }

        fun from(method: Estimate.DeliveryMethod): DeliveryMethodV2 {
            return when (method) {
                Estimate.DeliveryMethod.SMS -> SMS
                Estimate.DeliveryMethod.EMAIL -> EMAIL
                Estimate.DeliveryMethod.UNKNOWN_METHOD -> UNKNOWN
                // UNSELECTED has no enum counterpart, so error throws IllegalStateException.
                // Callers must settle a choice before converting.
                Estimate.DeliveryMethod.UNSELECTED -> error("Can't convert an UNSELECTED Estimate delivery method to an DeliveryMethodV2")
                Estimate.DeliveryMethod.SHARE_LINK -> SHARE_MANUALLY
            }
        }
    }
}
