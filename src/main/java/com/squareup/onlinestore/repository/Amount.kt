package com.squareup.onlinestore.repository

import android.os.Parcelable
import com.squareup.protos.common.Money
import kotlinx.parcelize.Parcelize

/**
 * Options for an amount of money.
 */
sealed class Amount : Parcelable {
  /** Buyer controls the amount. */
  @Parcelize object BuyerControlled : Amount()

  /** A fixed amount. */
  @Parcelize data class Fixed(val price: Money) : Amount()
}
