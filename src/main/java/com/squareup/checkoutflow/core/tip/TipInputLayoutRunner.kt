/*
 * Drives the custom tip amount view from TipInputScreen renderings. The constructor wires the view
 * once: it sets the field up for money entry, and it attaches a text watcher and a debounced Add
 * listener. showRendering stores the latest rendering and a factory for the buyer's locale, then
 * fills in the action bar, the button label and the maximum disclaimer. update and the click
 * handler read those two stored fields, so they do nothing until showRendering has run once. Add
 * sends TipEntered only for an amount no greater than maxTip.
 */
package com.squareup.checkoutflow.core.tip

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.squareup.checkoutflow.core.tip.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.money.MoneyLocaleHelper
import com.squareup.money.MoneyMath
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoEditText
import com.squareup.protos.common.Money
import com.squareup.ui.buyer.BuyerSpots
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.util.Percentage
import com.squareup.util.findById
import com.squareup.util.hideSoftKeyboard
import com.squareup.util.setGone
import com.squareup.util.setTextAndVisibility
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject
import com.squareup.checkoutflow.buyer.ui.R as BuyerUiR

/**
 * The custom tip input, on the shared buyer input layout: the typed amount, the share of the
 * amount due it makes, and the maximum when there is one. Add is enabled for an amount within it.
 */
class TipInputLayoutRunner(
  private val view: View,
  moneyLocaleHelper: MoneyLocaleHelper
) : LayoutRunner<TipInputScreen> {
  private val context = view.context
  private val buyerActionBar: BuyerNohoActionBar = view.findById(BuyerUiR.id.buyer_action_bar)
  private val inputField: NohoEditText = view.findById(BuyerUiR.id.input_field)
  private val addButton: NohoButton = view.findById(BuyerUiR.id.confirm_button)
  private val percentageText: TextView = view.findById(BuyerUiR.id.top_disclaimer_text)
  private val disclaimerText: TextView = view.findById(BuyerUiR.id.bottom_disclaimer_text)
  private val optInCheckbox: NohoCheckableRow = view.findById(BuyerUiR.id.opt_in_checkbox)
  /**
   * Only typedAmount uses this, to parse the field's text into Money.
   */
  private val extractor = moneyLocaleHelper
  /**
   * Stays null until the first showRendering; each later rendering replaces it, so events go to
   * the newest onEvent.
   */
  private var rendering: TipInputScreen? = null
  /**
   * Set together with rendering; update needs both before it can format the hint.
   */
  private var localeFactory: LocaleOverrideFactory? = null

  init {
    moneyLocaleHelper.configure(inputField)
    // The shared buyer input layout has an opt-in row, which this screen hides.
    optInCheckbox.setGone()
    inputField.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

      // Every edit re-runs update, so Add's enabled state and the percentage hint follow the typed
      // text.
      override fun afterTextChanged(s: Editable) = update()
    })
    addButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        // Taps that come before the first rendering are ignored.
        val screen = rendering ?: return
        val amount = typedAmount() ?: return
        // The maximum is checked again at tap time, because the button state may lag behind the
        // text.
        if (isAccepted(amount, screen)) {
          view.hideSoftKeyboard()
          screen.onEvent(TipInputScreen.Event.TipEntered(amount))
        }
      }
    })
  }

  override fun showRendering(
    rendering: TipInputScreen,
    viewEnvironment: ViewEnvironment
  ) {
    this.rendering = rendering
    // The factory's resources and formatters follow the buyer's locale, and so do the button
    // label, the disclaimer and the hint.
    val factory = LocaleOverrideFactory(context, rendering.buyerLocale)
    localeFactory = factory

    // System back sends the same Back event as the up arrow, which also hides the keyboard first.
    view.setBackHandler { rendering.onEvent(TipInputScreen.Event.Back) }
    buyerActionBar.setBuyerLocale(rendering.buyerLocale)
    buyerActionBar.setupUpGlyph(GlyphTypeface.Glyph.BACK_ARROW) {
      buyerActionBar.hideSoftKeyboard()
      rendering.onEvent(TipInputScreen.Event.Back)
    }
    buyerActionBar.setTitle(rendering.title)
    buyerActionBar.setSubtitle(rendering.subtitle)
    addButton.text = factory.res.getString(R.string.add)

    val maxTip = rendering.maxTip
    // With no maximum the disclaimer gets null; otherwise it names the maximum, formatted as
    // money.
    disclaimerText.setTextAndVisibility(
        maxTip?.let {
          factory.res.phrase(R.string.buyer_display_tip_disclaimer)
              .put("amount", factory.moneyFormatter.format(it))
              .format()
        }
    )
    // Re-runs update so that a new maxTip or amountDue is applied even when the text has not
    // changed.
    update()
  }

  /**
   * A null editor text is treated as empty; a null result means no amount, which disables Add and
   * drops the hint.
   */
  private fun typedAmount(): Money? = extractor.extractMoney(inputField.text ?: "")

  /**
   * The comparison is strict, so an amount equal to the maximum is accepted; a null maximum
   * accepts any amount.
   */
  private fun isAccepted(
    amount: Money,
    screen: TipInputScreen
  ): Boolean = screen.maxTip.let { max -> max == null || !MoneyMath.greaterThan(amount, max) }

  /** Shows the share of the amount due that the typed tip makes, and enables Add for it. */
  private fun update() {
    val screen = rendering ?: return
    val factory = localeFactory ?: return
    val amount = typedAmount()
    addButton.isEnabled = amount != null && isAccepted(amount, screen)
    // A missing amount counts as zero, which suppresses the hint.
    val due = screen.amountDue.amount ?: 0L
    percentageText.setTextAndVisibility(
        if (amount != null && due > 0) {
          factory.res.phrase(R.string.buyer_display_tip_percentage_hint)
              .put(
                  "percentage",
                  factory.percentageFormatter.format(
                      Percentage.fromRate((amount.amount ?: 0L).toDouble() / due)
                  )
              )
              .format()
        } else {
          null
        }
    )
  }

  /**
   * Builds a runner for each inflated view, passing in the injected MoneyLocaleHelper.
   */
  class Factory @Inject constructor(
    private val moneyLocaleHelper: MoneyLocaleHelper
  ) {
    fun create(view: View): TipInputLayoutRunner = TipInputLayoutRunner(view, moneyLocaleHelper)
  }

  /** Binds TipInputScreen to the shared buyer input layout on the buyer-facing right spot. */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      TipInputScreen::class.asLegacyScreenKey(),
      BuyerUiR.layout.buyer_input_view,
      ScreenHint(spot = BuyerSpots.BUYER_RIGHT),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      }
  )
}
