/*
 * Carries account selection input: offered account types, refund amount text, and country for
 * label wording.
 */
package com.squareup.accountselection

import com.squareup.CountryCode
import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.ui.model.resources.TextModel

data class AccountTypeSelectionProps(
  val accountTypes: List<CrPaymentAccountType>,
  val refundAmount: TextModel<CharSequence>,
  val countryCode: CountryCode
)
