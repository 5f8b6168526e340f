/*
 * Converts buyer account types between the app's serializable enum and the native
 * CrPaymentAccountType: toSwigEnum goes one way and toPosEnum comes back. Each of the four app
 * values maps to its namesake, so a round trip returns the same value.
 */
package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrPaymentAccountType
import kotlinx.serialization.Serializable

/** The account a buyer pays from, as the app names it. Each constant matches the native one of the same name. */
@Serializable
enum class PaymentAccountType {
  PAYMENT_ACCOUNT_TYPE_DEFAULT,
  PAYMENT_ACCOUNT_TYPE_SAVINGS,
  PAYMENT_ACCOUNT_TYPE_DEBIT,
  PAYMENT_ACCOUNT_TYPE_CREDIT;

  fun toSwigEnum(): CrPaymentAccountType = when (this) {
    PAYMENT_ACCOUNT_TYPE_DEFAULT -> CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_DEFAULT
    PAYMENT_ACCOUNT_TYPE_SAVINGS -> CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_SAVINGS
    PAYMENT_ACCOUNT_TYPE_DEBIT -> CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_DEBIT
    PAYMENT_ACCOUNT_TYPE_CREDIT -> CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_CREDIT
  }
}

fun CrPaymentAccountType.toPosEnum(): PaymentAccountType = when (this) {
  CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_DEFAULT -> PaymentAccountType.PAYMENT_ACCOUNT_TYPE_DEFAULT
  CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_SAVINGS -> PaymentAccountType.PAYMENT_ACCOUNT_TYPE_SAVINGS
  CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_DEBIT -> PaymentAccountType.PAYMENT_ACCOUNT_TYPE_DEBIT
  CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_CREDIT -> PaymentAccountType.PAYMENT_ACCOUNT_TYPE_CREDIT
  // The when has no else branch, so the native enum has exactly these five constants. MAX_NUM has
  // no app counterpart, so converting it throws IllegalArgumentException instead of returning a
  // value.
  CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_MAX_NUM -> throw IllegalArgumentException("Not an account type: $this")
}
