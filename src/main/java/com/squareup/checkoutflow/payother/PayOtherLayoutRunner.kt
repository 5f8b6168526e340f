/*
 * Binds a PayOtherScreen rendering to an already inflated view. The constructor looks up the note
 * field, action bar, helper and disclaimer texts and record button once. Each showRendering call
 * then rewires the back handler, action bar and button listener to the newest rendering's
 * callbacks. Factory holds the injected money formatter so a runner can be built from a view
 * alone, and the note is read only when the button is tapped.
 */
package com.squareup.checkoutflow.payother

import android.view.View
import android.widget.TextView
import androidx.core.view.doOnDetach
import com.squareup.checkoutflow.payother.impl.R
import com.squareup.debounce.Debouncers
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.Views.findById
import com.squareup.util.Views.hideSoftKeyboard
import com.squareup.util.Views.setTextAndVisibility
import com.squareup.widgets.SelectableEditText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class PayOtherLayoutRunner private constructor(
  private val view: View,
  private val moneyFormatter: Formatter<Money>
) : LayoutRunner<PayOtherScreen> {
  private val paymentNote: SelectableEditText = findById(view, R.id.payment_note)
  /**
   * Null editor text becomes an empty string, so the charge callback here always receives a
   * non-null note.
   */
  private val noteText: String get() = paymentNote.text?.toString() ?: ""

  private val actionBar: MarinActionBar =
      findById<ActionBarView>(view, com.squareup.containerconstants.R.id.stable_action_bar).presenter
  private val helperText: TextView = findById(view, R.id.other_payment_type_helper_text)
  private val disclaimerText: TextView = findById(view, R.id.other_tender_disclaimer)
  private val tenderButton: View = findById(view, R.id.pay_other_record_payment_button)

  init {
    // Posted instead of called directly, so focus is requested on a later pass of the message
    // queue rather than during construction.
    paymentNote.post {
      paymentNote.requestFocus()
    }
    // Hides the keyboard right away when not attached, otherwise once the view is detached.
    view.doOnDetach { hideSoftKeyboard(it) }
  }

  override fun showRendering(
    rendering: PayOtherScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // All handlers are replaced on every rendering so taps reach the current rendering's
    // callbacks, not those of an earlier one.
    view.setBackHandler { rendering.onBackSelected(Unit) }
    updateActionBar(rendering)
    setTextAndVisibility(disclaimerText, rendering.disclaimerTextId)
    setTextAndVisibility(helperText, rendering.helperTextId)
    // The listener reads noteText at click time, so the charge carries whatever the user typed up
    // to that tap.
    tenderButton.setOnClickListener(
        Debouncers.debounce { rendering.onChargeSelected(noteText) }
    )
  }

  private fun updateActionBar(
    rendering: PayOtherScreen
  ) {
    // buildUpon starts from the existing config, so settings not changed here are kept; the up
    // button text is the formatted amount, a space, then the tender name.
    actionBar.setConfig(
        actionBar.config.buildUpon()
            .setUpButtonTextBackArrow(
                String.format(
                    "%s %s", moneyFormatter.format(rendering.amountDue),
                    rendering.tenderTypeDisplayName
                )
            )
            .showUpButton {
              rendering.onBackSelected(Unit)
            }
            .hidePrimaryButton()
            .setBackground(com.squareup.marin.R.drawable.marin_white_border_bottom_light_gray_1px)
            .build()
    )
  }

  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>
  ) {
    fun create(view: View): PayOtherLayoutRunner {
      return PayOtherLayoutRunner(view, moneyFormatter)
    }
  }

}
