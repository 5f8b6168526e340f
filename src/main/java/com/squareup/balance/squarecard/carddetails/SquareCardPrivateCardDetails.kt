/*
 * Parcelize generates the Parcelable code so a card's full number, CVC and expiry month and year
 * can go in Android bundles.
 */
package com.squareup.balance.squarecard.carddetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class SquareCardPrivateCardDetails(
  val fullPan: String,
  val cvc: String,
  val month: Int,
  val year: Int
) : Parcelable
