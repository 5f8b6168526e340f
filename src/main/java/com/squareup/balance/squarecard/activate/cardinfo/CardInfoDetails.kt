/*
 * Parcelable pair holding the card's entered CVV and expiration, both as strings.
 */
package com.squareup.balance.squarecard.activate.cardinfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize data class CardInfoDetails(
  val cvv: String,
  val expiration: String
) : Parcelable
