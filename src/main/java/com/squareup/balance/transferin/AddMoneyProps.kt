/*
 * Parcelable add money input; the entry screen is allowed only when check deposit details exist.
 */
package com.squareup.balance.transferin

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Props for [AddMoneyWorkflow].
 */
@Parcelize data class AddMoneyProps(
  val debitCardInfo: DebitCardInfo,
  val checkDepositInfo: CheckDepositInfo?
) : Parcelable {
  /**
   * Derived on construction, not parceled.
   */
  @IgnoredOnParcel
  val allowEntryScreen = checkDepositInfo != null
}
