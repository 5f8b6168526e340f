/*
 * Shared string constants for payment sources: a default source type, an ID prefix, map key names,
 * and values for card entry methods such as chip, swipe, contactless and keyed.
 */
package com.squareup.services.payment

object PaymentSourceConstants {
  const val DEFAULT_SOURCE_TYPE = "CARD"
  const val SOURCE_ID_PREFIX = "ccet:"
  const val SOURCE_KEY = "source"
  const val CHIP_CARD = "chip_card"
  const val SWIPED_CARD = "swiped_card"
  const val CONTACTLESS = "CONTACTLESS"
  const val CONTACT = "CONTACT"
  const val CNP = "keyed_card"
  const val EMV_INPUT_KEY = "emv_input_type"
  const val PIN_DATA = "pin_data"
  const val CIPHERTEXT_KEY = "ciphertext"
  const val EBT_ACCOUNT_TYPE = "account_type"
}
