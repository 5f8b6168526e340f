package com.squareup.invoices.editv2

import com.squareup.invoices.workflow.edit.deliverymethodv2.DeliveryMethodV2
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.settings.server.Features
import javax.inject.Inject

class DeliveryMethodHelper @Inject constructor(private val features: Features) {

  /**
   * Get the delivery method to which the invoice should be set. The provided [current] method is
   * kept unless it is not valid. If [current] is not valid, then [default] is used if it is valid,
   * otherwise the first valid one of EMAIL, SMS and SHARE_MANUALLY. If none of these is valid,
   * [current] is returned.
   *
   * @param current the method currently set on the invoice
   * @param default the preferred fallback method
   * @param payer the payer associated with the invoice
   * @param blockedSmsRecipients phone numbers that may not be texted
   * @param willChargeInstrument whether or not the payment method will charge a customer on file
   * @return The delivery method to use
   */
  fun getValidDeliveryMethod(
    current: DeliveryMethodV2,
    default: DeliveryMethodV2,
    payer: InvoiceContact?,
    blockedSmsRecipients: List<String>?,
    willChargeInstrument: Boolean
  ): DeliveryMethodV2 {
    // With no payer nothing is checked, so current is kept even if it would fail validation.
    if (payer == null) {
      return current
    }

    fun isValid(method: DeliveryMethodV2): Boolean {
      return isDeliveryMethodValid(method, payer, blockedSmsRecipients, willChargeInstrument)
    }

    var chosenMethod = current
    // Fallback order is default, EMAIL, SMS, SHARE_MANUALLY, and current is kept if none passes.
    // Example: current SMS to a blocked number, default EMAIL, payer has an email, so EMAIL is
    // chosen.
    if (!isValid(current)) {
      if (isValid(default)) {
        chosenMethod = default
      } else if (isValid(DeliveryMethodV2.EMAIL)) {
        chosenMethod = DeliveryMethodV2.EMAIL
      } else if (isValid(DeliveryMethodV2.SMS)) {
        chosenMethod = DeliveryMethodV2.SMS
      } else if (isValid(DeliveryMethodV2.SHARE_MANUALLY)) {
        chosenMethod = DeliveryMethodV2.SHARE_MANUALLY
      }
    }

    return chosenMethod
  }

  private fun isDeliveryMethodValid(
    deliveryMethod: DeliveryMethodV2?,
    payer: InvoiceContact?,
    blockedSmsRecipients: List<String>?,
    willChargeInstrument: Boolean
  ): Boolean {
    return when (deliveryMethod) {
      DeliveryMethodV2.EMAIL -> {
        !payer?.buyer_email.isNullOrBlank()
      }
      DeliveryMethodV2.SMS -> {
        with(payer) {
          // SMS needs the flag, a non-blank phone, and a non-null block list that does not contain
          // that phone. A null list makes SMS invalid.
          features.isEnabled(Features.Feature.INVOICES_ALLOW_SMS_DELIVERY_METHOD) &&
              !payer?.buyer_phone_number.isNullOrBlank() &&
              blockedSmsRecipients != null &&
              !blockedSmsRecipients.contains(payer?.buyer_phone_number)
        }
      }
      DeliveryMethodV2.SHARE_MANUALLY -> {
        // Manual sharing is invalid when a customer's instrument will be charged.
        !willChargeInstrument
      }
      // UNKNOWN and null always pass, so they are never replaced.
      DeliveryMethodV2.UNKNOWN -> {
        true
      }
      null -> {
        true
      }
    }
  }
}
