/*
 * Binds a ChooseAmountScreen rendering to the choose-amount view and turns back presses and button
 * taps into events on ActivateEGiftCardEventsRelay. Views are looked up once when the runner is
 * built. Each showRendering call relabels the buttons and attaches new listeners, so taps act on
 * the latest rendering.
 */
package com.squareup.egiftcard.activation

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.egiftcard.activation.internal.R
import com.squareup.glyph.SquareGlyphView
import com.squareup.noho.NohoButton
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class ChooseAmountLayoutRunner(
  private val moneyFormatter: Formatter<Money>,
  private val view: View,
  private val eventsRelay: ActivateEGiftCardEventsRelay
) : LayoutRunner<ChooseAmountScreen> {

  private val backButton: SquareGlyphView = view.findViewById(R.id.egiftcard_actionbarbutton)
  /**
   * The list order fixes the pairing: the first denomination goes to the first button, and so on.
   */
  private val presetButtons = listOf(
      R.id.egiftcard_amount_0,
      R.id.egiftcard_amount_1,
      R.id.egiftcard_amount_2,
      R.id.egiftcard_amount_3
  ).map { view.findViewById<NohoButton>(it) }
  private val customAmountButton: NohoButton = view.findViewById(R.id.egiftcard_amount_custom)

  override fun showRendering(
    rendering: ChooseAmountScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Hardware back and the action bar button both send BackPressed, so the workflow handles a
    // single event for either route.
    view.setBackHandler {
      eventsRelay.sendEvent(ActivateEGiftCardEvent.BackPressed)
    }
    backButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        eventsRelay.sendEvent(ActivateEGiftCardEvent.BackPressed)
      }
    })

    // zip stops at the shorter list, so only four amounts can be shown. With three amounts,
    // buttons 0 to 2 are set and button 3 keeps whatever text and listener it already had.
    rendering.denominationAmounts.zip(presetButtons)
        .forEach { (money, button) ->
          button.text = moneyFormatter.format(money)
          button.setOnClickListener(object : DebouncedOnClickListener() {
            override fun doClick(view: View) {
              // The listener captures the money from its own pair, so a tap reports the amount
              // shown on that button.
              eventsRelay.sendEvent(ActivateEGiftCardEvent.AmountSelected(money))
            }
          })
        }

    customAmountButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        eventsRelay.sendEvent(ActivateEGiftCardEvent.CustomAmount)
      }
    })
  }
}
