/*
 * Drives the gift card number entry screen, where a card arrives either by manual entry in a
 * PanEditor or by swipe. Each card is checked against gift card rules and pushed to the controller
 * with setCard, or replaced by EMPTY_CARD when it is rejected. Two subscriptions to the
 * controller's card stream then update the view: a valid card may replace the editor with a
 * brand-and-digits token, and Continue is enabled only for valid manually entered cards. Tapping
 * the token returns to manual entry. Attach and detach post tutorial events, and a one-message
 * error bar reports unsupported cards.
 */
package com.squareup.giftcard.activation

import android.view.View
import androidx.core.view.ViewCompat
import com.squareup.Card
import com.squareup.coordinators.Coordinator
import com.squareup.giftcard.GiftCards
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marketfont.MarketTextView
import com.squareup.register.widgets.card.CardPanValidationStrategy
import com.squareup.register.widgets.card.OnPanListener
import com.squareup.register.widgets.card.PanEditor
import com.squareup.register.widgets.card.ThirdPartyGiftCardPanValidationStrategy
import com.squareup.text.Cards
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.ErrorsBarPresenter
import com.squareup.ui.TokenView
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.x2.MaybeX2SellerScreenRunner
import javax.inject.Inject
import javax.inject.Provider

class GiftCardLookupCoordinator @Inject constructor(
  private val controller: GiftCardLookupScreen.Controller,
  private val res: Res,
  private val errorsBar: ErrorsBarPresenter,
  private val giftCards: GiftCards,
  private val maybeX2SellerScreenRunner: MaybeX2SellerScreenRunner,
  private val thirdPartyGiftCardStrategyProvider: Provider<ThirdPartyGiftCardPanValidationStrategy>,
  private val tutorialCore: TutorialCore
) : Coordinator() {
  init {
    // The bar is capped at one message, and every error this screen adds uses ERRORS_BAR_TAG.
    errorsBar.setMaxMessages(1)
  }

  override fun attach(view: View) {
    val actionBar = ActionBarView.findIn(view)
    val panEditor: PanEditor = Views.findById(view, R.id.gift_card_number)
    val brandWithLastFour = Views.findById<TokenView>(view, R.id.gift_card_brand_with_unmasked_digits)
    val orderHint = Views.findById<MarketTextView>(view, R.id.gift_card_order_hint)

    if (!controller.isPlasticCardFeatureEnabled()) {
      // When the plastic gift card feature is not enabled, we should change the hint text
      panEditor.setHint(R.string.gift_card_number_hint_enter_card)
      orderHint.visibility = View.GONE
    }

    panEditor.setOnPanListener(object : OnPanListener {
      override fun onNext(card: Card) {
        // The keyboard's next action calls continueGiftCardLookupIfValid, unlike the Continue
        // button, which calls continueGiftCardLookup.
        controller.continueGiftCardLookupIfValid(card)
      }

      override fun onPanValid(manualCard: Card) {
        // A PAN can pass the editor's validation and still not be a possible gift card. In that
        // case the error is shown and the controller gets EMPTY_CARD, so no earlier card stays
        // selected.
        if (giftCards.isPossiblyGiftCard(manualCard)) {
          errorsBar.removeError(ERRORS_BAR_TAG)
          controller.setCard(manualCard)
        } else {
          errorsBar.addError(ERRORS_BAR_TAG, res.getString(R.string.gift_card_unsupported_message_keyed))
          controller.setCard(EMPTY_CARD)
        }
      }

      override fun onPanInvalid(warning: Card.PanWarning?) {
        // Any invalid PAN clears the controller's card, and the subscription below then keeps
        // Continue disabled.
        controller.setCard(EMPTY_CARD)
      }
    })

    // The strategy decides which PANs reach onPanValid. The third-party strategy is a fresh
    // instance from the provider on every attach.
    if (giftCards.isThirdPartyGiftCardFeatureEnabled()) {
      panEditor.setStrategy(thirdPartyGiftCardStrategyProvider.get())
    } else {
      panEditor.setStrategy(CardPanValidationStrategy())
    }

    actionBar.setUpButtonGlyphAndText(
        if (controller.actionBarHasX()) GlyphTypeface.Glyph.X else GlyphTypeface.Glyph.BACK_ARROW,
        res.getString(com.squareup.librarylist.R.string.item_library_all_gift_cards)
    )
    actionBar.showUpButton { controller.cancelGiftCardLookup() }

    actionBar.setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.continue_label))
    // Continue starts disabled, and only the card subscription below enables it.
    actionBar.setPrimaryButtonEnabled(false)
    actionBar.showPrimaryButton { controller.continueGiftCardLookup() }

    view.disposeOnDetach {
      // Only valid cards reach this subscriber. With the third-party feature off, every valid card
      // is shown as SQUARE_GIFT_CARD_V2. With it on, only PANs that isSquareGiftCard accepts swap
      // the editor for the token, and other cards leave the editor visible.
      controller.card().filter(controller::isValidCard)
          .subscribe {
            if (!giftCards.isThirdPartyGiftCardFeatureEnabled() || giftCards.isSquareGiftCard(it.pan)) {
              // If we have a Square gift card, hide the pan editor, set the brand and unmasked digits
              panEditor.visibility = View.INVISIBLE
              brandWithLastFour.setText(Cards.formattedBrandAndUnmaskedDigits(
                  res,
                  Card.Brand.SQUARE_GIFT_CARD_V2,
                  it.unmaskedDigits
              ))
              Views.fadeIn(brandWithLastFour, view.resources.getInteger(android.R.integer.config_shortAnimTime))
              // Posting defers hiding the keyboard to a later pass of the UI message queue instead
              // of doing it inside this callback.
              panEditor.post { Views.hideSoftKeyboard(panEditor) }
            }
          }
    }

    view.disposeOnDetach {
      // For example, a valid card typed by hand maps to true and enables Continue. A valid card
      // with any other input type maps to false, so Continue stays disabled.
      controller.card().map { controller.isValidCard(it) && it.inputType === Card.InputType.MANUAL }
          .subscribe { actionBar.setPrimaryButtonEnabled(it) }
    }

    // User can either type in a card manually, or swipe one in.
    view.disposeOnDetach {
      // Swiped cards go through the same gift card check as typed ones, but the error uses a
      // swipe-specific message.
      controller.onCardSwiped()
          .subscribe { card ->
            if (giftCards.isPossiblyGiftCard(card)) {
              errorsBar.removeError(ERRORS_BAR_TAG)
              controller.setCard(card)
            } else {
              errorsBar.addError(ERRORS_BAR_TAG, res.getString(R.string.gift_card_unsupported_message))
              controller.setCard(EMPTY_CARD)
            }
          }
    }

    // Clearing the editor text and hiding the token puts the view back into its manual-entry
    // state.
    brandWithLastFour.setListener {
      // Reset to manual entry
      actionBar.setPrimaryButtonEnabled(false)
      panEditor.text = null
      panEditor.visibility = View.VISIBLE
      brandWithLastFour.setText(null)
      Views.setVisibleOrGone(brandWithLastFour, false)
    }
    maybeX2SellerScreenRunner.displayGiftCardBalanceCheck()
    if (!ViewCompat.isAttachedToWindow(view)) {
      // Already detached: hide the keyboard right away.
      Views.hideSoftKeyboard(view)
    } else {
      // Otherwise wait until we are detached and then try hiding it.
      view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) { /* ignore */
        }

        override fun onViewDetachedFromWindow(v: View) {
          // The listener removes itself, so the keyboard is hidden only on the first detach.
          view.removeOnAttachStateChangeListener(this)
          Views.hideSoftKeyboard(v)
        }
      })
    }

    // This event pairs with the dismissal event posted in detach.
    tutorialCore.post("Gift Card Lookup Screen Shown")
  }

  override fun detach(view: View) {
    tutorialCore.post("Gift Card Lookup Screen Dismissed")
  }
}
