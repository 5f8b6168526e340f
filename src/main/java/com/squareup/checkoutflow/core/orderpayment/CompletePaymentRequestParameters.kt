/*
 * Wraps the tip details used to complete a payment so they can be parceled.
 */
package com.squareup.checkoutflow.core.orderpayment

import android.os.Parcelable
import com.squareup.protos.common.Money
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
public data class CompletePaymentRequestParameters(public val tipDetails: TipPaymentDetails) :
  Parcelable {
  /**
   * Derived from tipDetails in the constructor, so it is left out of the parcel and rebuilt on
   * unparcel.
   */
  @IgnoredOnParcel
  public val tipMoney: Money? = tipDetails.tipMoney
}
