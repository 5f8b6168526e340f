/*
 * Parcelable steps of the post-order flow, so the current step can be saved and restored; the last
 * two steps carry the issued card.
 */
package com.squareup.balance.squarecard.order.postorder

import android.os.Parcelable
import com.squareup.protos.client.bizbank.ListCardsResponse
import kotlinx.android.parcel.Parcelize

sealed class PostSuccessOrderState : Parcelable {
  @Parcelize object CollectingPhoneNumber : PostSuccessOrderState()
  @Parcelize object DisplayingSuccessScreen : PostSuccessOrderState()
  /**
   * The card data is required here, although the matching props field may be null.
   */
  @Parcelize data class TryingToDisplayVirtualCardScreen(val cardData: ListCardsResponse.CardData) : PostSuccessOrderState()
  @Parcelize data class SettingPinForIssuedCard(val cardData: ListCardsResponse.CardData) : PostSuccessOrderState()
}
