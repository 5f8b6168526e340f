/*
 * Binds the card-confirmation layout to a PromptForSquareCardInfoRendering, rewiring back
 * handling, the action bar, the CVV and expiration editor, the message and the continue button on
 * every showRendering call. The continue button starts disabled and follows the editor's validity
 * stream, which init subscribes to once. shownCardDetails stores the details last written into the
 * editor, so re-renders with equal details keep what the user has typed. A rendering flagged with
 * a swipe error shows a short toast and reports it through onSwipeErrorDisplayed.
 */
package com.squareup.balance.squarecard.activate.cardinfo.prompt

import android.view.View
import com.squareup.balance.squarecard.activate.cardinfo.CardInfoDetails
import com.squareup.balance.squarecard.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.hudtoaster.HudToaster
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.register.widgets.card.CardExpirationCvvEditor
import com.squareup.ui.cardreader.HudToasts
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Views
import com.squareup.util.subscribeWith
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class PromptForSquareCardInfoLayoutRunner(
  private val view: View,
  private val hudToaster: HudToaster
) : LayoutRunner<PromptForSquareCardInfoRendering> {

  private val actionBar: NohoActionBar = NohoActionBar.findIn(view)
  private val continueButton = Views.findById<View>(
      view,
      R.id.square_card_confirmation_card_confirmation_continue_button
  )
  internal val squareCardValidationEntryView = view.findViewById<CardExpirationCvvEditor>(
      R.id.square_card_validation_entry_view)
  private val squareCardActivationMessage = view.findViewById<MessageView>(
      R.id.square_card_activation_complete_message)

  /**
   * Null until the first rendering, so the first showRendering always writes the editor fields.
   */
  private var shownCardDetails: CardInfoDetails? = null

  init {
    // Stays disabled until the editor reports valid input through onManualEntryValidityChange.
    continueButton.isEnabled = false
    // Subscribed here rather than in showRendering, so repeated renderings do not add more
    // subscriptions.
    squareCardValidationEntryView.onInputsValidityChange()
        .subscribeWith(view, ::onManualEntryValidityChange)
  }

  override fun showRendering(
    rendering: PromptForSquareCardInfoRendering,
    viewEnvironment: ViewEnvironment
  ) {
    // The handler captures this rendering, so each render replaces it to call the newest onBack.
    view.setBackHandler { handleBack(rendering) }
    updateActionBar(rendering)
    updateLayout(rendering)
    notifySwipeError(rendering)
  }

  private fun handleBack(rendering: PromptForSquareCardInfoRendering) {
    rendering.onBack.invoke()
  }

  private fun notifySwipeError(screen: PromptForSquareCardInfoRendering) {
    if (screen.showSwipeError) {
      hudToaster.toastShortHud(HudToasts.SWIPE_FAILED_SQUARE_CARD)
      // Reports the toast back; while a rendering still has showSwipeError set, every re-render
      // toasts again.
      screen.onSwipeErrorDisplayed()
    }
  }

  private fun updateLayout(rendering: PromptForSquareCardInfoRendering) {
    val card = rendering.card
    // card_brand must be non-null; a null here throws.
    squareCardValidationEntryView.cardTenderBrand = card.card_brand!!
    // For example, with shownCardDetails equal to the rendering's details, the user's partial CVV
    // survives the re-render. New details overwrite both fields.
    if (rendering.cardDetails != shownCardDetails) {
      shownCardDetails = rendering.cardDetails
      squareCardValidationEntryView.cvv = rendering.cardDetails.cvv
      squareCardValidationEntryView.expiration = rendering.cardDetails.expiration
    }

    val cardMessage = rendering.cardMessage
    val context = squareCardActivationMessage.context
    squareCardActivationMessage.text = cardMessage.evaluate(context)

    // Replaced on each render so a click reaches the current rendering's onConfirmCardDetails.
    continueButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        // Reads the editor's live values, not rendering.cardDetails, so the user's edits are what
        // get confirmed.
        val confirmedState = CardInfoDetails(
                squareCardValidationEntryView.cvv,
                squareCardValidationEntryView.expiration
            )
        rendering.onConfirmCardDetails.invoke(confirmedState)
      }
    })
  }

  internal fun onManualEntryValidityChange(isValid: Boolean) {
    continueButton.isEnabled = isValid
    if (isValid) {
      // Closes the keyboard once entry is valid, leaving the enabled continue button in view.
      Views.hideSoftKeyboard(squareCardValidationEntryView)
    }
  }

  private fun updateActionBar(screen: PromptForSquareCardInfoRendering) {
    actionBar.setConfig(
        NohoActionBar.Config.Builder()
            .setTitle(ResourceString(R.string.card_activation_confirm_card_action_bar))
            .setUpButton(UpIcon.X) { handleBack(screen) }
            .build()
    )
  }

  /**
   * Injected factory that inflates the confirmation layout and gives each view its own runner
   * sharing the injected HudToaster.
   */
  class Binding @Inject constructor(
    private val hudToaster: HudToaster
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      PromptForSquareCardInfoRendering::class.asLegacyScreenKey(),
      R.layout.square_card_activation_card_confirmation_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        // Each inflated view gets its own runner, driven by the screens stream.
        LayoutRunnerCoordinator(
            screens,
            { view: View -> PromptForSquareCardInfoLayoutRunner(view, hudToaster) },
            viewEnvironment
        )
      }
  )
}
