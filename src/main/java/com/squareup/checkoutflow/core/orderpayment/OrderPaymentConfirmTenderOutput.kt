package com.squareup.checkoutflow.core.orderpayment

import android.os.Parcelable
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * Output of confirming a tender, carrying the updated buyer locale.
 */
@Parcelize
internal data class OrderPaymentConfirmTenderOutput(
  val updatedBuyerLocale: Locale
) : Parcelable
