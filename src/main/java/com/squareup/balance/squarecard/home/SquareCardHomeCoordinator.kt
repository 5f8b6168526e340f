/*
 * Draws the card home screen from a stream of screen renderings and sends the user's taps back as
 * events. attach first binds every child view into lateinit fields, then subscribes to the screens
 * observable. Each emission is unwrapped, cast to SquareCardHomeScreen and handed to update, which
 * rewrites every section from that screen's data: action bar, card preview, both toggles, the
 * option rows, the ordered-card section and the footnote. Listeners are registered again on every
 * emission, so each one closes over the latest screen and its onEvent. The subscription is
 * disposed when the view detaches.
 */
package com.squareup.balance.squarecard.home

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.squareup.balance.core.views.cardpreview.SquareCardPreview
import com.squareup.balance.core.views.cardpreview.SquareCardPreview.PanText.Full
import com.squareup.balance.core.views.cardpreview.SquareCardPreview.PanText.Last4
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.Event
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.Event.AddToGooglePay
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.Event.CopyPanToClipboard
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.Event.GetHelpWithCard
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.Event.GoBack
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.Event.LearnMoreAboutSuspendedCard
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.Event.NotificationPreferencesClicked
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.Event.OnActivateCard
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.Event.ResetCardPin
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.Event.ShowBillingAddress
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.Event.ToggleCard
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.Event.TogglePrivateCardDetails
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.ScreenData.OrderedCardState.Display
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.ScreenData.OrderedCardState.DoNotDisplay
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.ScreenData.ToggleState.Hidden
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.ScreenData.ToggleState.Visible
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.ScreenData.ToggleState.Visible.Enabled
import com.squareup.balance.squarecard.home.SquareCardHomeScreen.ScreenData.ToggleState.Visible.Enabled.Loaded
import com.squareup.balance.squarecard.impl.R
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.onClickDebounced
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.protos.client.bizbank.ListCardsResponse.CardData
import com.squareup.ui.LinkSpan
import com.squareup.util.Strings
import com.squareup.util.disposeOnDetach
import com.squareup.util.findById
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.util.setVisibleOrGone
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable

/**
 * Every emission of screens must unwrap to a SquareCardHomeScreen, or the cast in attach throws
 * ClassCastException.
 */
class SquareCardHomeCoordinator(
  private val screens: Observable<out Screen<*, *>>
) : Coordinator() {

  /**
   * Set in bindViews and used to evaluate the data's text labels. Reading it, or any view field
   * below, before bindViews has run throws UninitializedPropertyAccessException.
   */
  private lateinit var context: Context
  private lateinit var cardIsSuspended: MessageView
  private lateinit var legalFootnote: NohoLabel
  private lateinit var toggleCard: NohoCheckableRow
  private lateinit var showCardDetails: NohoCheckableRow
  private lateinit var orderedSection: View
  private lateinit var getHelpWithCard: NohoRow
  private lateinit var addToGooglePay: View
  private lateinit var resetCardPin: NohoRow
  private lateinit var viewBillingAddress: View
  private lateinit var notifications: View
  private lateinit var cardDisabled: View
  private lateinit var orderedMessage: NohoLabel
  private lateinit var orderedButton: NohoLabel
  private lateinit var actionBar: NohoActionBar
  private lateinit var squareCard: SquareCardPreview
  /**
   * Stays true through the whole first update pass, so the preview's first enabled or disabled
   * state is applied without animation.
   */
  private var firstLoad = true

  override fun attach(view: View) {
    // Must run before subscribing, because update reads every lateinit field bound here.
    bindViews(view)

    screens.subscribe { screen ->
      val filteredScreen = screen.unwrapLayerRendering as SquareCardHomeScreen

      update(view, filteredScreen)
    }.disposeOnDetach(view)
  }

  private fun update(
    view: View,
    screen: SquareCardHomeScreen
  ) {
    // Replaced on each emission so a back press checks allowBack on the current screen, not a
    // stale one.
    view.setBackHandler { handleBack(screen) }
    updateActionBar(screen)
    updateShowCardDetailsToggle(screen)
    updateToggleCard(screen)
    updateCardPreviewState(screen)
    maybeShowBillingAddress(screen)
    maybeShowAddToGooglePay(screen)
    maybeShowCardIsDisabled(screen)
    maybeShowGetHelp(screen)
    maybeShowNotifications(screen)
    maybeShowCardIsSuspended(view.context, screen)
    maybeShowResetCardPin(screen)
    maybeShowOrderedState(screen)
    maybeShowFootnote(screen)
    setNameOnCard(screen.data.card)
    // Cleared only after all steps, so updateCardPreviewState sees true during the first pass and
    // false on every later one.
    firstLoad = false
  }

  private fun maybeShowOrderedState(screen: SquareCardHomeScreen) {
    val orderedCardState = screen.data.orderedCardState

    // DoNotDisplay hides the section and Display shows and fills it. A state that is neither
    // leaves the section as it was.
    if (orderedCardState == DoNotDisplay) {
      orderedSection.setGone()
      return
    }

    if (orderedCardState is Display) {
      val context = orderedSection.context
      orderedSection.setVisible()
      orderedButton.text = orderedCardState.buttonText.evaluate(context)
      orderedMessage.text = orderedCardState.messageText.evaluate(context)

      // The click listener is always attached, but isEnabled below decides whether activation can
      // be tapped.
      orderedButton.onClickDebounced { screen.onEvent(OnActivateCard) }
      orderedButton.isEnabled = orderedCardState.isActivationEnabled
    }
  }

  private fun maybeShowFootnote(screen: SquareCardHomeScreen) {
    legalFootnote.setVisibleOrGone(screen.data.showLegal)
  }

  private fun handleBack(screen: SquareCardHomeScreen) {
    // When allowBack is false, both the system back press and the up button end here and are
    // dropped without an event.
    if (screen.data.allowBack) {
      screen.onEvent(GoBack)
    }
  }

  private fun updateCardPreviewState(screen: SquareCardHomeScreen) {
    val toggleIsInProgress = screen.data.toggleIsInProgress
    val fetchingPrivateDetails = screen.data.privateDataToggleState.inProgress()

    // An in-progress lock toggle or private-details fetch takes priority over the enabled state.
    // For example, while toggleIsInProgress is true the card animates without end, and setEnabled
    // waits for an emission where both flags are false.
    if (toggleIsInProgress || fetchingPrivateDetails) {
      squareCard.startAnimatingIndefinitely()
    } else {
      squareCard.stopAnimating()

      val enabled = !screen.data.showCardDisabled
      // the enabled state change is only animated after the first load
      val animate = !firstLoad
      squareCard.setEnabled(enabled, animate)
    }
  }

  private fun updateToggleCard(screen: SquareCardHomeScreen) {
    if (screen.data.showCardToggle) {
      toggleCard.setVisibleOrGone(true)
      // The listener is removed before isChecked is set from the data, so syncing the row cannot
      // send ToggleCard as if the user had tapped it. It is attached again below.
      toggleCard.onCheckedChange = null
      toggleCard.isChecked = screen.data.toggleIsChecked
      // While a toggle request is in progress the row is neither clickable nor checkable, which
      // blocks a second ToggleCard until the data changes.
      toggleCard.isClickable = !screen.data.toggleIsInProgress
      toggleCard.isCheckableEnabled = !screen.data.toggleIsInProgress
      toggleCard.label = screen.data.screenContent.lockCardLabel.evaluate(context)

      toggleCard.onCheckedChange { _, _ ->
        screen.onEvent(ToggleCard)
      }
    } else {
      toggleCard.setVisibleOrGone(false)
    }
  }

  private fun updateShowCardDetailsToggle(screen: SquareCardHomeScreen) {
    val toggleState = screen.data.privateDataToggleState
    if (toggleState is Visible) {
      showCardDetails.setVisible()
      showCardDetails.onCheckedChange = null
      // Checked for Enabled and all of its subtypes, including Loaded. Other Visible states show
      // the row unchecked.
      showCardDetails.isChecked = toggleState is Enabled
      showCardDetails.isClickable = !toggleState.inProgress()
      showCardDetails.isCheckableEnabled = !toggleState.inProgress()
      showCardDetails.onCheckedChange { _, _ ->
        screen.onEvent(TogglePrivateCardDetails)
      }
      showCardDetails.label = screen.data.screenContent.toggleCardInfoLabel.evaluate(context)

      // Only Loaded shows the full number, expiration and CVC. Any other Visible state, such as
      // Enabled before the details arrive, falls back to the last four digits.
      when (toggleState) {
        is Loaded -> {
          val pd = toggleState.privateDetails
          squareCard.pan = Full(pd.fullPan)
          // The month is left-padded to two digits and the year cut to its last two. For example,
          // month 7 and year 1234 become "07" and "34".
          squareCard.setExpirationAndCvc(Strings.padStart(pd.month.toString(), 2, '0'), pd.year.toString().takeLast(2), pd.cvc)

          // Copying the PAN by long tap is only possible while the full details are shown.
          // hidePrivateCardDetails removes this handler.
          squareCard.setOnLongTap {
            screen.onEvent(CopyPanToClipboard)
          }
        }
        else -> {
          // show pan_last_four without expiration and cvc
          hidePrivateCardDetails(screen)
        }
      }
    } else if (toggleState == Hidden) {
      // A toggle state that is neither Visible nor Hidden leaves both the row and the preview
      // unchanged.
      showCardDetails.setGone()
      hidePrivateCardDetails(screen)
    }
  }

  private fun hidePrivateCardDetails(screen: SquareCardHomeScreen) {
    // Undoes everything the Loaded branch set: the full PAN, the expiration and CVC, and the
    // long-tap copy handler.
    squareCard.pan = Last4(screen.data.card.pan_last_four)
    squareCard.hideExpirationAndCvc()
    squareCard.setOnLongTap(null)
  }

  private fun updateActionBar(screen: SquareCardHomeScreen) {
    // buildUpon starts from the bar's current config, so settings not touched here are kept
    // between emissions.
    val config = actionBar.config.buildUpon()

    config.setTitle(screen.data.screenContent.toolbarLabel)

    // The up button is always configured first and then hidden when back is not allowed.
    // handleBack also checks allowBack, so a visible button still respects it.
    config.setUpButton(UpIcon.BACK_ARROW) { handleBack(screen) }

    if (!screen.data.allowBack) {
      config.hideUpButton()
    }

    actionBar.setConfig(config.build())
  }

  private fun maybeShowCardIsDisabled(screen: SquareCardHomeScreen) {
    cardDisabled.setVisibleOrGone(screen.data.showCardDisabled)
  }

  private fun maybeShowBillingAddress(screen: SquareCardHomeScreen) {
    viewBillingAddress.setVisibleOrGone(screen.data.showBillingAddress)

    // The listener is attached even while the row is gone, so it is ready as soon as the data
    // makes the row visible.
    viewBillingAddress.onClickDebounced { screen.onEvent(ShowBillingAddress) }
  }

  private fun maybeShowGetHelp(screen: SquareCardHomeScreen) {
    getHelpWithCard.setVisibleOrGone(screen.data.showGetHelp)
    // The label is evaluated on every emission, even when the row is hidden.
    getHelpWithCard.label = screen.data.screenContent.helpLabel.evaluate(context)
    getHelpWithCard.onClickDebounced { screen.onEvent(GetHelpWithCard) }
  }

  private fun maybeShowNotifications(screen: SquareCardHomeScreen) {
    notifications.setVisibleOrGone(screen.data.showNotificationPreferences)
    notifications.onClickDebounced { screen.onEvent(NotificationPreferencesClicked) }
  }

  private fun maybeShowAddToGooglePay(screen: SquareCardHomeScreen) {
    addToGooglePay.setVisibleOrGone(screen.data.showAddToGooglePay)
    addToGooglePay.onClickDebounced { screen.onEvent(AddToGooglePay) }
  }

  private fun maybeShowResetCardPin(screen: SquareCardHomeScreen) {
    resetCardPin.setVisibleOrGone(screen.data.showResetCardPin)
    resetCardPin.label = screen.data.screenContent.resetCardLabel.evaluate(context)
    resetCardPin.onClickDebounced { screen.onEvent(ResetCardPin) }
  }

  private fun maybeShowCardIsSuspended(
    context: Context,
    screen: SquareCardHomeScreen
  ) {
    // As with the other rows, only visibility follows the flag. The message text below is rebuilt
    // on every emission either way.
    cardIsSuspended.setVisibleOrGone(screen.data.showCardIsSuspended)

    // The "learn_more" placeholder in the message pattern is replaced by the learn-more string as
    // a clickable span. The span is built again on each emission so its onEvent belongs to the
    // current screen.
    cardIsSuspended.text = LinkSpan.Builder(context)
        .pattern(R.string.card_suspended_message, "learn_more")
        .clickableText(R.string.card_suspended_message_learn_more)
        .clickableSpan(CardSuspendedLinkSpan(context, screen.onEvent))
        .asCharSequence()
  }

  private fun setNameOnCard(card: CardData) {
    // Set on every emission, regardless of the toggle states above.
    squareCard.name = card.name_on_card
  }

  private fun bindViews(view: View) {
    context = view.context
    getHelpWithCard = view.findById(R.id.get_help_with_card)
    addToGooglePay = view.findById(R.id.add_to_google_pay)
    resetCardPin = view.findById(R.id.reset_card_pin)
    viewBillingAddress = view.findById(R.id.view_billing_address)
    notifications = view.findById(R.id.view_notifications)
    toggleCard = view.findById(R.id.toggle_card_state)
    showCardDetails = view.findById(R.id.toggle_show_card_details)
    cardIsSuspended = view.findById(R.id.card_suspended_message)
    squareCard = view.findById(R.id.square_card)
    cardDisabled = view.findById(R.id.card_disabled)
    orderedSection = view.findById(R.id.ordered_card_section)
    orderedMessage = view.findById(R.id.ordered_square_card_message)
    orderedButton = view.findById(R.id.ordered_square_card_activate_trigger)
    legalFootnote = view.findById(R.id.checking_legal_footer)
    // The action bar is found by NohoActionBar.findIn instead of by id like the other views.
    actionBar = NohoActionBar.findIn(view)
  }

  /**
   * A link span drawn in the default link color. A tap sends LearnMoreAboutSuspendedCard through
   * the onEvent captured when the span was built.
   */
  private class CardSuspendedLinkSpan(
    context: Context,
    val onEvent: (Event) -> Unit
  ) : LinkSpan(ContextCompat.getColor(context, LinkSpan.DEFAULT_COLOR_ID)) {

    override fun onClick(widget: View) {
      onEvent(LearnMoreAboutSuspendedCard)
    }
  }
}
