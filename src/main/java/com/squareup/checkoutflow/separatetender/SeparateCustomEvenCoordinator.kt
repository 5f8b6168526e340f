/*
 * Drives the custom even-split entry screen. The user types a whole count, which either the
 * continue button or the keyboard's done action confirms, while back or the up button cancels.
 * Input listeners are installed once at construction. showRendering re-installs the click, back
 * and editor-action handlers on every rendering, so they call the latest rendering's callbacks.
 * Every exit path hides the soft keyboard before invoking the callback.
 */
package com.squareup.checkoutflow.separatetender

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.squareup.checkoutflow.separatetender.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.debounce.DebouncedOnEditorActionListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.noho.NohoEditText
import com.squareup.phrase.Phrase
import com.squareup.protos.common.Money
import com.squareup.text.EmptyTextWatcher
import com.squareup.text.Formatter
import com.squareup.text.QuantityScrubber
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import android.text.Editable
import javax.inject.Inject

internal class SeparateCustomEvenCoordinator(
  val view: View,
  val moneyFormatter: Formatter<Money>,
  val res: Res
) : LayoutRunner<SeparateTenderCustomEvenSplitScreenData> {
  private val actionBar: MarinActionBar = ActionBarView.findIn(view)
  private val editText = Views.findById<NohoEditText>(view, R.id.split_tender_custom_split)
  private val continueButton = Views.findById<View>(view, R.id.split_tender_confirm_button)
  /**
   * Shared with the scrubbing watcher added in setupEditText. showRendering later updates its
   * maxValue in place, so the watcher picks up the new cap without being re-added.
   */
  private val quantityScrubber = QuantityScrubber(2L - 1L)

  /**
   * Blank or non-numeric text, including digits beyond Long range, reads as 0.
   */
  internal val amountEntered: Long
    get() = editText.text.toString().toLongOrNull() ?: 0

  /**
   * True only for counts of 2 or more, so "1" or an empty field gives false.
   */
  private val isValidAmountEntered: Boolean
    get() = amountEntered > (2L - 1L)

  /**
   * Runs once per view, before any rendering, so the text watchers are not stacked up on each
   * showRendering call.
   */
  init {
    setupEditText()
  }

  override fun showRendering(
    rendering: SeparateTenderCustomEvenSplitScreenData,
    viewEnvironment: ViewEnvironment
  ) {
    actionBar.config = actionBar.config.buildUpon()
      .setUpButtonGlyphAndText(
          GlyphTypeface.Glyph.X,
          Phrase.from(view, R.string.split_tender_equal_split_title)
            .put("total", moneyFormatter.format(rendering.billAmountRemaining))
            .format()
            .toString()
      )
      .build()

    quantityScrubber.maxValue = rendering.maxSplits

    view.setBackHandler { onDismissSplitScreen { rendering.onCancelSelected() } }

    actionBar.config = actionBar.config.buildUpon()
      .showUpButton { onDismissSplitScreen { rendering.onCancelSelected() } }
      .build()

    continueButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        // This path does not check isValidAmountEntered itself. It relies on the button's enabled
        // state, which the afterTextChanged watcher keeps in sync.
        onDismissSplitScreen { rendering.onConfirmSelected(amountEntered.toInt(), amountEntered.toInt()) }
      }
    })

    editText.setOnEditorActionListener(object : DebouncedOnEditorActionListener() {
      override fun doOnEditorAction(
        v: TextView?,
        actionId: Int,
        keyEvent: KeyEvent?
      ): Boolean {
        // For example, typing "4" and pressing done confirms 4. Typing "1" falls through and
        // returns false, leaving the action to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE && isValidAmountEntered) {
          onDismissSplitScreen {
            rendering.onConfirmSelected(amountEntered.toInt(), amountEntered.toInt())
          }
          return true
        }
        return false
      }
    })
  }

  private fun setupEditText() {
    editText.setImeActionLabel(
        res.getString(R.string.split_tender_amount_done),
        EditorInfo.IME_ACTION_DONE
    )
    editText.addTextChangedListener(ScrubbingTextWatcher(quantityScrubber, editText))
    editText.addTextChangedListener(object : EmptyTextWatcher() {
      override fun afterTextChanged(s: Editable) {
        // The button state follows every edit, including the clear done by the focus listener,
        // which leaves it disabled.
        continueButton.isEnabled = isValidAmountEntered
      }
    })
    // Any focus change starts the entry over with an empty field.
    editText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
      editText.text?.clear()
      editText.setSelection(editText.text?.length ?: 0)
    }
    // Posted so that focusing and showing the keyboard run after the current message rather than
    // during construction.
    editText.post { editText.focusAndShowKeyboard() }
  }

  private fun onDismissSplitScreen(action: () -> Unit) {
    Views.hideSoftKeyboard(view)
    action()
  }

  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    private val res: Res
  ) {
    fun build(view: View) = SeparateCustomEvenCoordinator(view, moneyFormatter, res)
  }
}
