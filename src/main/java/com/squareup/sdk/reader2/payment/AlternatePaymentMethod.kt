/*
 * Models the payment options offered beside the reader: each of the five cases pairs a
 * string-resource label with a callback that starts it, and the manual-entry and QR cases also
 * carry a tag naming their variant.
 */
package com.squareup.sdk.reader2.payment

import androidx.annotation.StringRes

/** Another way to pay, offered beside the reader; [trigger] starts it. */
sealed class AlternatePaymentMethod {
  /**
   * The annotation sits on the getter, so reads of name are checked as string resource ids.
   */
  @get:StringRes abstract val name: Int
  abstract val trigger: () -> Unit

  /**
   * As a data class, equality also compares trigger, and lambdas compare by identity.
   */
  data class ManualEntryMethod(
    @StringRes override val name: Int,
    val brand: PaymentMethodTag.ManualEntryMethodTag,
    override val trigger: () -> Unit
  ) : AlternatePaymentMethod()

  data class CardOnFilePayment(
    @StringRes override val name: Int,
    override val trigger: () -> Unit
  ) : AlternatePaymentMethod()

  data class CashPayment(
    @StringRes override val name: Int,
    override val trigger: () -> Unit
  ) : AlternatePaymentMethod()

  data class QrScanMethod(
    @StringRes override val name: Int,
    val brand: PaymentMethodTag.QrScanMethodTag,
    override val trigger: () -> Unit
  ) : AlternatePaymentMethod()

  data class RecordedTenderPayment(
    @StringRes override val name: Int,
    override val trigger: () -> Unit
  ) : AlternatePaymentMethod()

  /** Names each kind of alternate method. */
  sealed class PaymentMethodTag {
    sealed class ManualEntryMethodTag : PaymentMethodTag() {
      object ManualCreditCardTag : ManualEntryMethodTag()
    }

    object CardOnFileMethodTag : PaymentMethodTag()

    object CashEntryMethodTag : PaymentMethodTag()

    sealed class QrScanMethodTag : PaymentMethodTag() {
      object CashAppQrTag : QrScanMethodTag()
    }

    object RecordedTenderMethodTag : PaymentMethodTag()
  }
}
