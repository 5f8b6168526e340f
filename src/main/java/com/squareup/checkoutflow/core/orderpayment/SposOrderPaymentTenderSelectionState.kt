/*
 * Parcelable tender-selection state holding the buyer locale and an optional tip; InBuyerCheckout,
 * its only subtype, forwards both to the parent.
 */
package com.squareup.checkoutflow.core.orderpayment

import android.os.Parcelable
import com.squareup.protos.common.Money
import kotlinx.parcelize.Parcelize
import java.util.Locale

sealed class SposOrderPaymentTenderSelectionState(
  open val buyerLocale: Locale,
  open val tipAmount: Money?
) : Parcelable {

  @Parcelize data class InBuyerCheckout(
    override val buyerLocale: Locale,
    override val tipAmount: Money?
  ) : SposOrderPaymentTenderSelectionState(buyerLocale, tipAmount)
}
