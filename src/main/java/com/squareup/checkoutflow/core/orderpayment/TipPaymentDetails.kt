package com.squareup.checkoutflow.core.orderpayment

import android.os.Parcelable
import com.squareup.protos.common.Money
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/** Information about a tip, if any, provided by a buyer as part of the payment. */
@Suppress("DEPRECATION")
@Parcelize
sealed class TipPaymentDetails : Parcelable {
  /**
   * Null in both objects below; only TipsSet carries an amount.
   */
  abstract val tipMoney: Money?

  /**
   * @property tipMoney if null, tipping is skipped altogether
   */
  sealed class Completed : TipPaymentDetails() {
    @Parcelize
    data class TipsSet(override val tipMoney: Money) : Completed()

    @Parcelize
    object TipsSkippable : Completed() {
      /**
       * The value is a constant null, so it is kept out of the parcel, and the restored object
       * still reports null.
       */
      @IgnoredOnParcel
      override val tipMoney: Money? = null
    }
  }

  @Parcelize
  object TippingIncomplete : TipPaymentDetails() {
    @IgnoredOnParcel
    override val tipMoney: Money? = null
  }
}
