/*
 * Describes what a card home screen shows and how it reports user actions, as a ScreenData
 * snapshot paired with an onEvent callback that receives each action as an Event. ScreenData
 * combines visibility flags, text labels, a private-details toggle state and an ordered-card
 * banner state. KEY is derived from the class, for use with the legacy screen system.
 */
package com.squareup.balance.squarecard.home

import com.squareup.balance.squarecard.carddetails.SquareCardPrivateCardDetails
import com.squareup.protos.client.bizbank.ListCardsResponse
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

internal class SquareCardHomeScreen(
  val data: ScreenData,
  val onEvent: (Event) -> Unit
) : LayerRendering {

  data class ScreenData(
    val card: ListCardsResponse.CardData,
    val allowBack: Boolean,
    val showGetHelp: Boolean,
    val showCardToggle: Boolean,
    val showCardDisabled: Boolean,
    val showCardIsSuspended: Boolean,
    val showAddToGooglePay: Boolean,
    val showResetCardPin: Boolean,
    val showNotificationPreferences: Boolean,
    val showBillingAddress: Boolean,
    val toggleIsChecked: Boolean,
    val toggleIsInProgress: Boolean,
    val privateDataToggleState: ToggleState,
    val orderedCardState: OrderedCardState,
    val screenContent: ScreenContent,
    val showLegal: Boolean
  ) {
    data class ScreenContent(
      val toolbarLabel: TextModel<CharSequence>,
      val lockCardLabel: TextModel<CharSequence>,
      val toggleCardInfoLabel: TextModel<CharSequence>,
      val resetCardLabel: TextModel<CharSequence>,
      val helpLabel: TextModel<CharSequence>
    )

    /**
     * Hidden shows no toggle, Visible.Disabled shows it as unavailable, and only Enabled moves
     * between Loading and Loaded, so private details exist only in Loaded.
     */
    sealed class ToggleState {
      object Hidden : ToggleState()

      sealed class Visible : ToggleState() {
        object Disabled : Visible()

        sealed class Enabled : Visible() {
          object Loading : Enabled()
          data class Loaded(val privateDetails: SquareCardPrivateCardDetails) : Enabled()
        }
      }

      /**
       * True only for Loading; Hidden, Disabled and Loaded all return false.
       */
      fun inProgress(): Boolean = this is Visible.Enabled.Loading
    }

    /**
     * Display carries the banner message, button text and whether activation is allowed;
     * DoNotDisplay carries nothing.
     */
    sealed class OrderedCardState {
      object DoNotDisplay : OrderedCardState()
      data class Display(
        val isActivationEnabled: Boolean,
        val messageText: TextModel<CharSequence>,
        val buttonText: TextModel<CharSequence>
      ) : OrderedCardState()
    }
  }

  sealed class Event {
    object GoBack : Event()
    object CopyPanToClipboard : Event()
    object GetHelpWithCard : Event()
    object AddToGooglePay : Event()
    object ResetCardPin : Event()
    object ShowBillingAddress : Event()
    object NotificationPreferencesClicked : Event()
    object LearnMoreAboutSuspendedCard : Event()
    object ToggleCard : Event()
    object TogglePrivateCardDetails : Event()
    object OnActivateCard : Event()
  }

  companion object {
    /**
     * Built from the class rather than an instance, so every instance maps to the same key.
     */
    val KEY: Screen.Key<*, *> = SquareCardHomeScreen::class.asLegacyScreenKey()
  }
}
