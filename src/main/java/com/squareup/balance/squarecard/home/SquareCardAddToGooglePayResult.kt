/*
 * Parcelable outcomes of adding a card to Google Pay: success, a cancelled flow, or any unexpected
 * error.
 */
package com.squareup.balance.squarecard.home

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class SquareCardAddToGooglePayResult : Parcelable {
  @Parcelize object Success : SquareCardAddToGooglePayResult()
  @Parcelize object CancelledFlow : SquareCardAddToGooglePayResult()
  @Parcelize object UnexpectedError : SquareCardAddToGooglePayResult()
}
