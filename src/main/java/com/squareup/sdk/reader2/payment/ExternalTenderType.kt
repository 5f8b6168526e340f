package com.squareup.sdk.reader2.payment

/**
 * What a payment taken outside the SDK was made with. The name is sent to the server as the
 * external payment's type.
 */
enum class ExternalTenderType {
  CHECK,
  BANK_TRANSFER,
  OTHER_GIFT_CARD,
  CRYPTO,
  EMONEY,
  CARD,
  STORED_BALANCE,
  FOOD_VOUCHER,
  OTHER,
}
