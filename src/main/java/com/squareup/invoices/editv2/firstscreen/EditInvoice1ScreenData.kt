package com.squareup.invoices.editv2.firstscreen

import com.squareup.protos.client.invoice.AutomaticPaymentSource
import com.squareup.protos.client.invoice.DeliveryMethod

/**
 * Only CARD_ON_FILE matches; BANK_ON_FILE returns false here.
 */
fun isCardOnFile(automaticPaymentSource: AutomaticPaymentSource) =
  automaticPaymentSource == AutomaticPaymentSource.CARD_ON_FILE

fun isDeliveryMethodShare(deliveryMethod: DeliveryMethod) =
  deliveryMethod == DeliveryMethod.SHARE_MANUALLY

fun isDeliveryMethodEmail(deliveryMethod: DeliveryMethod) =
  deliveryMethod == DeliveryMethod.EMAIL

/**
 * Returns null when false, so a block that itself returns null gives the same result.
 */
fun <T> Boolean.letIfTrue(block: () -> T): T? {
  return if (this) block.invoke() else null
}

fun <T> Boolean.letIfFalse(block: () -> T): T? {
  return if (this) null else block.invoke()
}
