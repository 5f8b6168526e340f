/*
 * Binds the manual card entry screen to its inflated layout, which holds an action bar, helper
 * text, a PAN warning, a card editor and a charge button. The companion registers the layout for
 * the screen key on the right-hand spot and creates a runner for each inflated view through
 * LayoutRunnerCoordinator. On every showRendering call, the runner sets the back handler,
 * re-initializes the card editor and its listener, then refreshes the action bar, helper text and
 * charge click handler. The charge button is enabled only while the editor reports a non-null
 * card, and it is re-synced after every validity callback.
 */
package com.squareup.checkoutflow.core.manualcardentry

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.doOnDetach
import com.squareup.Card
import com.squareup.checkoutflow.core.manualcardentry.impl.R
import com.squareup.container.spot.Spots
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.register.widgets.card.CardEditor
import com.squareup.register.widgets.card.CardPanValidationStrategy
import com.squareup.register.widgets.card.OnCardListener
import com.squareup.register.widgets.card.PartialCard
import com.squareup.util.Views
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class ManualCardEntryLayoutRunner(private val view: View) : LayoutRunner<ManualCardEntryScreen> {
  private val actionBarView: ActionBarView =
      view.findViewById(com.squareup.containerconstants.R.id.stable_action_bar)
  private val payCardHelperText: MessageView =
      view.findViewById(R.id.pay_card_screen_helper_text)

  internal val panWarningMessage: MessageView =
      view.findViewById(R.id.pay_card_screen_pan_warning)

  internal val cardEditor: CardEditor = view.findViewById(R.id.manual_card_editor)
  private val chargeCardButton: View = view.findViewById(R.id.pay_credit_card_tender_button)

  init {
    // Hide the soft keyboard now, or once the view leaves the window.
    if (!ViewCompat.isAttachedToWindow(view)) {
      Views.hideSoftKeyboard(view)
    } else {
      view.doOnDetach {
        Views.hideSoftKeyboard(view)
      }
    }
  }

  override fun showRendering(
    rendering: ManualCardEntryScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Replaced on each rendering, so back always calls the newest rendering's onBack.
    view.setBackHandler { rendering.onBack() }
    setUpCardEditor(rendering)
    updateRendering(rendering)
  }

  private fun updateRendering(rendering: ManualCardEntryScreen) {
    actionBarView.presenter.setConfig(actionBarConfig(rendering))
    payCardHelperText.setText(rendering.linkSpanData.evaluate(view.context))

    // Rebuilt on each update so the click reaches the current rendering; debouncing drops rapid
    // repeat taps.
    chargeCardButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        rendering.onChargeClicked(cardEditor.card)
      }
    })

    // Syncs the enabled state now rather than waiting for the next editor callback.
    updateChargeButton()
  }

  private fun actionBarConfig(rendering: ManualCardEntryScreen): MarinActionBar.Config {
    val titleText = rendering.title.evaluate(view.context).toString()

    return MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, titleText)
        .hidePrimaryButton()
        .setBackground(com.squareup.noho.R.drawable.noho_white_border_bottom_light_gray_1px)
        .showUpButton { rendering.onBack() }
        .build()
  }

  private fun setUpCardEditor(rendering: ManualCardEntryScreen) {
    setUpCardEditorListener(rendering)

    // Re-initialized on every rendering with that rendering's country and postal-code flag.
    cardEditor.init(
        rendering.countryCode,
        rendering.showPostalCode,
        CardPanValidationStrategy()
    )
    cardEditor.setCardInputHint(rendering.hint.evaluate(view.context))
    cardEditor.requestFocus()
  }

  private fun setUpCardEditorListener(rendering: ManualCardEntryScreen) {
    cardEditor.setOnCardListener(object : OnCardListener {
      // Partial edits are ignored; only validity changes touch the warning and the button.
      override fun onCardChanged(partialCard: PartialCard) {}
      override fun onCardValid(card: Card) {
        panWarningMessage.visibility = View.GONE
        updateChargeButton()
      }

      override fun onCardInvalid(panWarning: Card.PanWarning?) {
        // An invalid card with a null PanWarning hides the warning instead of showing it.
        Views.setVisibleOrGone(panWarningMessage, panWarning != null)
        updateChargeButton()
      }

      override fun onChargeCard(card: Card) {
        // Reads the editor's current card rather than the callback argument; the !! asserts that
        // the editor holds a card.
        rendering.onChargeClicked(cardEditor.card!!)
      }

      // Returns false for every PAN, whatever willShowDetails is.
      override fun onPanValid(
        card: Card,
        willShowDetails: Boolean
      ): Boolean = false
    })
  }

  internal fun updateChargeButton() {
    // For example, once the editor's card becomes null after an edit, the button turns disabled.
    chargeCardButton.isEnabled = cardEditor.card != null
  }

  /**
   * Delegates LayoutBinding to RealLayoutBinding with the screen key, layout, right-spot hint,
   * real inflater and runner factory.
   */
  companion object : BasePosViewBuilder.LayoutBinding by
  BasePosViewBuilder.RealLayoutBinding(
      ManualCardEntryScreen::class.asLegacyScreenKey(),
      R.layout.manual_card_entry,
      ScreenHint(spot = Spots.RIGHT),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::ManualCardEntryLayoutRunner, viewEnvironment)
      }
  )
}
