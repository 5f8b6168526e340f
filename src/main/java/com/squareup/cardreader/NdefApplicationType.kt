package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrPaymentNdefApplicationType

/**
 * The application an NDEF card record belongs to, as the app names it. Each constant matches the
 * native constant at the same position.
 */
enum class NdefApplicationType(private val lcrEnum: CrPaymentNdefApplicationType) {
  NONE(CrPaymentNdefApplicationType.CR_PAYMENT_NDEF_APPLICATION_TYPE_NONE),
  LOYALTY(CrPaymentNdefApplicationType.CR_PAYMENT_NDEF_APPLICATION_TYPE_LOYALTY),
  GIFT_CARD(CrPaymentNdefApplicationType.CR_PAYMENT_NDEF_APPLICATION_TYPE_GIFT_CARD),
  MEMBERSHIP(CrPaymentNdefApplicationType.CR_PAYMENT_NDEF_APPLICATION_TYPE_MEMBERSHIP);

  fun toLcrEnum(): CrPaymentNdefApplicationType = lcrEnum

  companion object {
    @JvmStatic
    fun fromLcrEnum(lcrEnum: CrPaymentNdefApplicationType): NdefApplicationType =
      values().first { it.lcrEnum == lcrEnum }
  }
}
