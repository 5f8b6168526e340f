/*
 * Collects a debit card number, expiry, CVV and postal code in a card editor and hands them to the
 * screen's link callback as CardData. showRendering calls setUpCardEditor and then onScreen on
 * every rendering. setUpCardEditor installs a listener whose charge callback does nothing, and
 * onScreen then installs one whose charge callback calls onLink. The debounced save button also
 * calls onLink, which reads cardEditor.card and converts it with getCardData. Factory supplies the
 * injected analytics, and Binding registers the runner for the link_debit_card_view layout.
 */
package com.squareup.debitcard

import android.view.View
import com.squareup.Card
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.instantdeposit.InstantDepositAnalytics
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.UpIcon
import com.squareup.protos.client.bills.CardData
import com.squareup.register.widgets.card.CardEditor
import com.squareup.register.widgets.card.CardPanValidationStrategy
import com.squareup.register.widgets.card.OnCardListener
import com.squareup.register.widgets.card.PartialCard
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Views
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class LinkDebitCardEntryLayoutRunner(
  private val view: View,
  private val analytics: InstantDepositAnalytics
) : LayoutRunner<LinkDebitCardEntryScreen> {

  private val actionBar = NohoActionBar.findIn(view)
  private val cardEditor =
    view.findViewById<CardEditor>(com.squareup.debitcard.impl.R.id.debit_card_input_editor)
  private val saveButton = view.findViewById<NohoButton>(com.squareup.debitcard.impl.R.id.save)

  override fun showRendering(
    rendering: LinkDebitCardEntryScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // This order matters: onScreen's setUpCardEditorListener call comes last, so the listener that
    // links the card on onChargeCard is the one set on the editor after each rendering.
    setUpCardEditor()
    onScreen(rendering)
  }

  private fun setUpCardEditor() {
    setUpCardEditorListener()
    cardEditor.requestFocus()
    cardEditor.setStrategy(CardPanValidationStrategy())
  }

  /**
   * Enables the save button only while the card editor holds a valid card.
   */
  internal fun updateSaveButton() {
    saveButton.isEnabled = cardEditor.card != null
  }

  private fun onScreen(screen: LinkDebitCardEntryScreen) {
    setUpActionBar(screen)
    // The editor's charge event links the card in the same way as the save button.
    setUpCardEditorListener { onLink(screen) }
    // The editor is re-initialised with the screen's countryCode on every rendering.
    cardEditor.init(screen.countryCode, true, CardPanValidationStrategy())
    cardEditor.setCardInputHint(R.string.instant_deposits_link_debit_card_editor_hint)
    saveButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        onLink(screen)
      }
    })
    // Sets the button's enabled state from the editor's current card before any listener callback
    // runs.
    updateSaveButton()
  }

  private fun setUpActionBar(screen: LinkDebitCardEntryScreen) {
    actionBar.setConfig(
        NohoActionBar.Config.Builder()
            .setUpButton(UpIcon.X) { onCancel(screen) }
            .setTitle(ResourceString(R.string.instant_deposits_link_debit_card))
            .build()
    )
  }

  private fun onCancel(screen: LinkDebitCardEntryScreen) {
    // The analytics event records whether a card was already linked before the user cancelled.
    analytics.cancelCardLinking(screen.hasLinkedCard)
    screen.onCancelCardEntryClicked.invoke()
  }

  private fun onLink(screen: LinkDebitCardEntryScreen) {
    Views.hideSoftKeyboard(view)
    // Requires a non-null card, or the !! throws. updateSaveButton keeps the save button disabled
    // while cardEditor.card is null.
    screen.onLinkCardClicked.invoke(getCardData(cardEditor.card!!))
  }

  /**
   * Copies the editor's Card into a KeyedCard inside CardData. The PAN characters are turned into
   * a String, and the month and year go into a nested Expiry.
   */
  private fun getCardData(card: Card): CardData {
    val expiry = CardData.KeyedCard.Expiry.Builder()
        .month(card.expirationMonth)
        .year(card.expirationYear)
        .build()
    val keyedCard = CardData.KeyedCard.Builder()
        .card_number(String(card.pan.array))
        .expiry(expiry)
        .cvv(card.verification)
        .postal_code(card.postalCode)
        .build()
    return CardData.Builder().keyed_card(keyedCard).build()
  }

  private fun setUpCardEditorListener(onChargeCard: (Card) -> Unit = {}) {
    cardEditor.setOnCardListener(object : OnCardListener {
      override fun onCardChanged(partialCard: PartialCard) = Unit

      override fun onPanValid(
        card: Card,
        willShowDetails: Boolean
      ): Boolean {
        return false
      }

      // Both the valid and the invalid callbacks re-read cardEditor.card instead of using their
      // argument, so the button always follows the editor's current state.
      override fun onCardValid(card: Card) {
        updateSaveButton()
      }

      override fun onCardInvalid(panWarning: Card.PanWarning?) {
        updateSaveButton()
      }

      override fun onChargeCard(card: Card) = onChargeCard.invoke(card)
    })
  }

  /**
   * Built by injection so that analytics reaches each runner. create makes one runner per inflated
   * view.
   */
  class Factory @Inject constructor(private val analytics: InstantDepositAnalytics) {
    fun create(view: View): LinkDebitCardEntryLayoutRunner = LinkDebitCardEntryLayoutRunner(view,
        analytics)
  }

  /**
   * Maps LinkDebitCardEntryScreen to its layout. The coordinator builds runners through the
   * factory so that they get the injected analytics.
   */
  class Binding(
    linkDebitCardEntryLayoutRunnerFactory: Factory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      LinkDebitCardEntryScreen::class.asLegacyScreenKey(),
      com.squareup.debitcard.impl.R.layout.link_debit_card_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(
            screens,
            { view: View -> linkDebitCardEntryLayoutRunnerFactory.create(view) },
            viewEnvironment
        )
      }
  )
}
