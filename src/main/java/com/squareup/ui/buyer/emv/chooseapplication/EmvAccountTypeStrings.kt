/*
 * Maps a card reader payment account type to the string resource id used to label that account
 * when the buyer picks one. MAX_NUM returns null, so callers must handle a missing label.
 */
package com.squareup.ui.buyer.emv.chooseapplication

import com.squareup.CountryCode
import com.squareup.address.CountryResources
import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.cardreader.lcr.CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_CREDIT
import com.squareup.cardreader.lcr.CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_DEBIT
import com.squareup.cardreader.lcr.CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_DEFAULT
import com.squareup.cardreader.lcr.CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_MAX_NUM
import com.squareup.cardreader.lcr.CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_SAVINGS
import com.squareup.common.strings.R

object EmvAccountTypeStrings {
  @JvmStatic
  fun getEmvAccountString(
    accountType: CrPaymentAccountType,
    countryCode: CountryCode
  ): Int? {
    // The when has no else branch and is used as an expression, so it must cover every enum
    // constant; a new constant will not compile until it is mapped here.
    return when (accountType) {
      CR_PAYMENT_ACCOUNT_TYPE_DEFAULT -> R.string.emv_account_selection_default
      CR_PAYMENT_ACCOUNT_TYPE_SAVINGS -> R.string.emv_account_selection_savings
      CR_PAYMENT_ACCOUNT_TYPE_CREDIT -> R.string.emv_account_selection_credit
      // Debit is the only label that depends on the country, so its id comes from CountryResources
      // instead of a fixed resource.
      CR_PAYMENT_ACCOUNT_TYPE_DEBIT -> CountryResources.debitAccountTypeName(countryCode)
      CR_PAYMENT_ACCOUNT_TYPE_MAX_NUM -> null
    }
  }
}
