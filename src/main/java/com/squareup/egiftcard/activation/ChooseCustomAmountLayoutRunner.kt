/*
 * Drives the custom-amount screen of gift card activation. Each rendering refreshes back handling,
 * the min–max hint and the done button's click, while the amount field's locale setup, scrubber
 * and text watcher are attached once. Typing enables the done button only while the parsed amount
 * lies within the load range. Tapping done or back sends an event through the shared relay.
 */
package com.squareup.egiftcard.activation

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.ViewCompat
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.egiftcard.activation.ActivateEGiftCardEvent.AmountSelected
import com.squareup.egiftcard.activation.ActivateEGiftCardEvent.BackPressed
import com.squareup.egiftcard.activation.internal.R
import com.squareup.glyph.SquareGlyphView
import com.squareup.marketfont.MarketTextView
import com.squareup.money.MaxMoneyScrubber
import com.squareup.money.MoneyMath
import com.squareup.money.PriceLocaleHelper
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoEditText
import com.squareup.phrase.Phrase
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.Views
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class ChooseCustomAmountLayoutRunner(
  private val moneyFormatter: Formatter<Money>,
  private val priceLocaleHelper: PriceLocaleHelper,
  private val view: View,
  private val eventsRelay: ActivateEGiftCardEventsRelay
) : LayoutRunner<ChooseCustomAmountScreen> {

  private val backButton: SquareGlyphView = view.findViewById(R.id.egiftcard_actionbarbutton)
  private val hintText: MarketTextView = view.findViewById(R.id.egiftcard_custom_amount_hint)
  private val amountEditText: NohoEditText =
      view.findViewById(R.id.egiftcard_custom_amount_edit_text)
  private val doneButton: NohoButton = view.findViewById(R.id.egiftcard_done)
  /**
   * Set on the first showRendering call so the field's configure, scrubber, zero hint and watcher
   * are added once; without it each rendering would stack another scrubber and another watcher on
   * the same field.
   */
  private var amountInputSetUp = false

  override fun showRendering(
    rendering: ChooseCustomAmountScreen,
    viewEnvironment: ViewEnvironment
  ) {

    // Hide the soft keyboard once the view is detached.
    if (!ViewCompat.isAttachedToWindow(view)) {
      Views.hideSoftKeyboard(view)
    } else {
      view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
          view.removeOnAttachStateChangeListener(this)
          Views.hideSoftKeyboard(v)
        }
      })
    }

    // Set hardware back handler
    view.setBackHandler {
      eventsRelay.sendEvent(BackPressed)
    }

    // The toolbar back button sends the same BackPressed event as the hardware back key;
    // setOnClickListener replaces any earlier listener, so re-rendering leaves only one.
    backButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        eventsRelay.sendEvent(BackPressed)
      }
    })

    // Rebuilt on every rendering, filling the min_amount and max_amount placeholders with the
    // formatted load limits.
    hintText.text = Phrase.from(view, R.string.egiftcard_custom_amount_hint)
        .put("min_amount", moneyFormatter.format(rendering.minLoadAmount))
        .put("max_amount", moneyFormatter.format(rendering.maxLoadAmount))
        .format()
        .toString()

    // The scrubber, hint and watcher are set up on the first rendering only, so later renderings
    // add no more of them. The amounts come from the gift card config, the same for each rendering.
    if (!amountInputSetUp) {
      amountInputSetUp = true
      priceLocaleHelper.configure(amountEditText).addScrubber(
          MaxMoneyScrubber(priceLocaleHelper, moneyFormatter, rendering.maxLoadAmount)
      )
      priceLocaleHelper.setHintToZeroMoney(amountEditText)
      amountEditText.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Runs on every edit: the text is parsed in the current locale, and the done button is
        // enabled only while MoneyMath.inRange accepts the result against the first rendering's
        // minLoadAmount and maxLoadAmount.
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
          val extractedPrice = priceLocaleHelper.extractMoney(text.toString())
          doneButton.isEnabled = MoneyMath.inRange(
              extractedPrice,
              rendering.minLoadAmount,
              rendering.maxLoadAmount)
        }
      })
    }

    // Text that yields no Money sends nothing; the range is not checked here and is left to the
    // watcher's enabling of the button.
    doneButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        val extractedMoney = priceLocaleHelper.extractMoney(amountEditText.text.toString())
        if (extractedMoney != null) {
          eventsRelay.sendEvent(AmountSelected(extractedMoney))
        }
      }
    })
  }
}
