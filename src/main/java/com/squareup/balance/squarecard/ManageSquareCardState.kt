/*
 * Parcelable states of the manage-card flow, so the current state can be saved and restored; each
 * showing or canceling state holds the CardStatus subtype it acts on, so canceling an activated
 * card can only carry a CardStatus.Activated.
 */
package com.squareup.balance.squarecard

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
internal sealed class ManageSquareCardState : Parcelable {
  /**
   * An object, not a data class, since this state carries no data and one instance serves every
   * failure.
   */
  @Parcelize object FetchingCardStatusFailure : ManageSquareCardState()
  @Parcelize data class FetchingCardStatus(val refreshBalance: Boolean = false) : ManageSquareCardState()
  @Parcelize data class ShowingCheckingHome(val cardStatus: CardStatus.Ordering) : ManageSquareCardState()
  @Parcelize data class ShowingCardActivated(val cardStatus: CardStatus.Activated) : ManageSquareCardState()
  @Parcelize data class CancelingActivatedCard(val cardStatus: CardStatus.Activated) : ManageSquareCardState()
  @Parcelize data class ShowingCardOrdered(val cardStatus: CardStatus.Ordered) : ManageSquareCardState()
  @Parcelize data class CancelingOrderedCard(val cardStatus: CardStatus.Ordered) : ManageSquareCardState()

  @Parcelize data class OrderingCard(val skipInitialScreen: Boolean) : ManageSquareCardState()
}
