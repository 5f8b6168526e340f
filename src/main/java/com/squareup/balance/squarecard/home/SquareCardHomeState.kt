package com.squareup.balance.squarecard.home

import android.os.Parcelable
import com.squareup.protos.client.bizbank.ListCardsResponse.CardData
import kotlinx.parcelize.Parcelize

/**
 * State of the Square Card home: the card as last read, the state of its private details, and
 * what the home shows over or instead of the card's details.
 */
@Parcelize
internal data class SquareCardHomeState(
  val card: CardData,
  val privateDataState: SquareCardPrivateDataState,
  val screenState: ScreenState
) : Parcelable {

  /** What the home shows. */
  sealed class ScreenState : Parcelable {
    /** The card's details, with the toggle's progress and whether Google Pay can be offered. */
    @Parcelize
    data class ShowingCardDetails(
      val isGooglePayAvailable: Boolean = false,
      val isToggleInProgress: Boolean = false,
      val hadSuccessfulToggle: Boolean = false
    ) : ScreenState()

    /** The PIN reset flow, over the details. */
    @Parcelize
    object StartResetPin : ScreenState()

    /** The billing address flow, over the details. */
    @Parcelize
    object DisplayBillingAddress : ScreenState()

    /** The notification preferences flow. */
    @Parcelize
    object DisplayNotificationPreferences : ScreenState()

    /** The card is being added to Google Pay. */
    @Parcelize
    object ShowingLoadingGooglePay : ScreenState()

    /** How adding the card to Google Pay ended: string ids of the title and message shown. */
    @Parcelize
    data class GooglePayResult(
      val isSuccess: Boolean,
      val title: Int,
      val message: Int
    ) : ScreenState()

    /** The dialog that explains a suspended card, over the details. */
    @Parcelize
    object ShowingLearnMoreAboutSuspendedCardDialog : ScreenState()

    /** The two-factor check that unlocks the card's private details, over the details. */
    @Parcelize
    object DisplayingPrivateDataTwoFactor : ScreenState()

    /** The card activation flow. */
    @Parcelize
    object ActivatingCard : ScreenState()
  }
}
