package com.squareup.sdk.reader2.payment

/** How a payment's source was taken. */
enum class InputMethod {
  CHIP,
  CONTACTLESS,
  SWIPE,
  MANUAL_ENTRY,
  CARD_ON_FILE,
  CASH,
  EXTERNAL
}
