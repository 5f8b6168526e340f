/*
 * Binds GiftCardEntryBodyRendering onto the inflated entry view. Construction configures the edit
 * row once: single line, Done action, gift card icon and keyboard hiding. Each showRendering call
 * then pushes the text, error state and help message. The input mode comes from the first
 * rendering only and is kept after that, tracked by a flag.
 */
package com.squareup.giftcard.entry

import android.text.InputType.TYPE_CLASS_NUMBER
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
import android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.inputmethod.EditorInfo
import com.squareup.giftcard.entry.impl.R
import com.squareup.noho.HideKeyboardPlugin
import com.squareup.noho.IconPlugin
import com.squareup.noho.NohoEditRow
import com.squareup.noho.NohoEditRow.Side.START
import com.squareup.noho.NohoLabel
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class GiftCardEntryLayoutRunner(
  private val view: View
) : LayoutRunner<GiftCardEntryBodyRendering> {

  private val editRow: NohoEditRow = view.findViewById(R.id.giftcard_entry_edit_row)
  private val helpMessage: NohoLabel = view.findViewById(R.id.giftcard_entry_help_message)

  /**
   * Set to true on the first showRendering; it is never reset, so later allowAlphanumeric values
   * have no effect.
   */
  private var editRowInputInitialized: Boolean = false

  init {
    // Android does not save or restore this row's state; its text comes from each rendering
    // instead.
    editRow.setSaveEnabled(false)
    editRow.setSingleLine(true)
    editRow.setImeOptions(
        EditorInfo.IME_FLAG_NO_EXTRACT_UI or
        EditorInfo.IME_ACTION_DONE
    )
    editRow.setHint(R.string.giftcard_entry_hint)
    editRow.addPlugin(
        IconPlugin(
            view.context,
            START,
            com.squareup.vectoricons.R.drawable.payment_card_gift_card_24,
            com.squareup.noho.R.dimen.noho_edit_default_margin
        )
    )
    editRow.addPlugin(HideKeyboardPlugin())
  }

  override fun showRendering(
    rendering: GiftCardEntryBodyRendering,
    viewEnvironment: ViewEnvironment
  ) {
    editRow.setWorkflowText(rendering.text)
    editRow.isError = rendering.showError
    updateKeyListener(editRow, rendering.allowAlphanumeric)
    helpMessage.text = rendering.helpMessage.evaluate(view.context)
  }

  private fun updateKeyListener(
    editRow: NohoEditRow,
    allowAlphanumeric: Boolean
  ) {
    // The input type and key listener are set only once, on the first rendering.
    if (!editRowInputInitialized) {
      editRowInputInitialized = true
      if (allowAlphanumeric) {
        // Text keyboard with all-caps input for alphanumeric gift card numbers.
        editRow.inputType = TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_CAP_CHARACTERS
      } else {
        // Limits typed characters to digits, the space used as a group separator and the bullet
        // character.
        editRow.keyListener = DigitsKeyListener.getInstance("1234567890 •")
        // Setting the raw input type asks for a numeric keyboard without replacing the digits key
        // listener set above.
        editRow.setRawInputType(TYPE_CLASS_NUMBER or TYPE_TEXT_FLAG_NO_SUGGESTIONS)
      }
    }
  }
}
