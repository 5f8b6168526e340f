/*
 * Parcelable options for creating a payment. By default tipping is incomplete and the payment can
 * be cancelled after approval.
 */
package com.squareup.checkoutflow.core.orderpayment

import android.os.Parcelable
import com.squareup.protos.common.Money
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
public data class CreatePaymentRequestParameters(
  public val tipDetails: TipPaymentDetails = TipPaymentDetails.TippingIncomplete,
  public val canCancelPaymentAfterApproved: Boolean = true
) : Parcelable {
  /**
   * Derived from tipDetails at construction, so it is not written to the parcel.
   */
  @IgnoredOnParcel
  public val tipMoney: Money? = tipDetails.tipMoney
}
