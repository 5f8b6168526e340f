package com.squareup.ui.market.ui.views.textfield

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import com.squareup.ui.market.core.text.MarketSelectableText
import com.squareup.ui.market.core.text.MarketTextSelectionRange
import com.squareup.ui.market.core.text.formatters.MarketTextFormatter
import kotlin.math.min

/**
 * Core AppCompatEditText customization that [TextField] uses to add formatting.
 */
@SuppressLint("AppCompatCustomView")
open class CoreTextField(context: Context) : AppCompatEditText(context) {
  var formatter: MarketTextFormatter? = null

  init {
    // Added once per view. The watcher reads formatter on every change, so a formatter can be set
    // or swapped at any time.
    addTextChangedListener(FormatWatcher())
  }

  /**
   * Implements [MarketTextFormatter] behavior. Tracks the formatter's state and replies when text
   * changes. [internalState] is the "source of truth" for what the current input should be.
   * [updateMaxLength] translates the formatter's max length to an [InputFilter.LengthFilter].
   */
  private inner class FormatWatcher : TextWatcher {
    /**
     * Guards against re-entry: s.replace and setSelection below can fire afterTextChanged again,
     * and the nested call must do nothing.
     */
    private var formatting: Boolean = false
    private var internalState = MarketSelectableText.EMPTY
    private var currentMaxLength: Int? = null

    override fun beforeTextChanged(
      s: CharSequence?,
      start: Int,
      count: Int,
      after: Int
    ) = Unit

    override fun onTextChanged(
      s: CharSequence?,
      start: Int,
      before: Int,
      count: Int
    ) = Unit

    @Synchronized override fun afterTextChanged(s: Editable?) {
      if (!formatting && s != null) {
        formatting = true
        formatter?.let {
          var source = MarketSelectableText(
            s.toString(),
            MarketTextSelectionRange(selectionStart, selectionEnd)
          )
          // The formatter sees the last accepted state plus the raw edit with the current
          // selection. Its result becomes the new accepted state.
          source = it.format(internalState, source)

          // Replace only on a real difference, so that no extra change event or cursor jump
          // happens.
          if (s.toString() != source.text) {
            s.replace(0, s.length, source.text)
          }

          internalState = source
          // The cursor is moved only when the formatter returns a valid range. Otherwise the
          // editor keeps its own selection.
          if (source.selectionRange.isValid()) {
            updateSelection()
          }

          // Filters are reassigned only when maxLength changes, not on every keystroke.
          if (it.maxLength != currentMaxLength) {
            updateMaxLength(it)
          }
        }
        formatting = false
      }
    }

    /**
     * Sets [CoreTextField]'s [filters] to a [InputFilter.LengthFilter] when a formatter defines a
     * [MarketTextFormatter.maxLength]. Explicitly clears this filter when it is null.
     */
    private fun updateMaxLength(formatter: MarketTextFormatter) {
      currentMaxLength = formatter.maxLength
      // The whole filters array is replaced, so any other InputFilter on the view is dropped too.
      // A null maxLength leaves no filters.
      filters = currentMaxLength?.let {
        arrayOf<InputFilter>(InputFilter.LengthFilter(it))
      } ?: arrayOf<InputFilter>()
    }

    /**
     * Determines if the [internalState]'s selection start / end is out of bounds, and updates it
     * accordingly.
     */
    private fun updateSelection() {
      val (s, e) = internalState.selectionRange
      // Clamp to the text length, because setSelection throws when out of range. For example,
      // (5,5) on a 3-character text becomes (3,3).
      val fixedStart = min(s, internalState.text.length)
      val fixedEnd = min(e, internalState.text.length)

      if (fixedStart != s || fixedEnd != e) {
        internalState = internalState.copy(
          selectionRange = MarketTextSelectionRange(fixedStart, fixedEnd)
        )
      }

      val selection = internalState.selectionRange
      setSelection(selection.start, selection.end)
    }
  }
}
