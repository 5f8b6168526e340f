/*
 * Binds one text-entry row: it shows the label, applies hint, input type, length limit and default
 * text, and reports each text change to the input handler. An optional format pattern adds a
 * scrubbing watcher. Watcher references are kept so a recycled holder can swap them on each bind,
 * and a listener added once in init removes digit filters while a format is active.
 */
package com.squareup.onboarding.flow.view

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.ViewGroup
import com.squareup.debounce.DebouncedTextWatcher
import com.squareup.marketfont.MarketTextView
import com.squareup.noho.NohoEditText
import com.squareup.onboarding.flow.OnboardingInputHandler
import com.squareup.onboarding.flow.data.OnboardingEditItem
import com.squareup.onboardingv1legacy.impl.R
import com.squareup.text.PatternScrubber
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.util.Views

class OnboardingEditViewHolder(
  inputHandler: OnboardingInputHandler,
  parent: ViewGroup
) : OnboardingComponentViewHolder<OnboardingEditItem>(
    inputHandler,
    parent,
    R.layout.onboarding_component_text_field
) {

  private val header: MarketTextView = Views.findById(itemView, R.id.onboarding_text_title)
  private val field: NohoEditText = Views.findById(itemView, R.id.onboarding_text_field)

  /**
   * Both watchers are held so the next bind can remove them. Without that, a recycled holder would
   * keep reporting output for a previous item.
   */
  private var formatWatcher: TextWatcher? = null
  private var valueWatcher: TextWatcher? = null

  init {
    // On every change in input, drop any DigitsKeyListener filter while a format watcher
    // is installed.
    field.addTextChangedListener(object : DebouncedTextWatcher() {
      override fun doAfterTextChanged(s: Editable) {
        maybeFilterInputFilters()
      }
    })
  }

  override fun onBindComponent(component: OnboardingEditItem) {
    Views.setTextAndVisibility(header, component.label())

    field.removeTextChangedListener(valueWatcher)
    valueWatcher = object : DebouncedTextWatcher() {
      override fun doAfterTextChanged(s: Editable) {
        inputHandler.onOutput(component.textOutput(s.toString()))
      }
    }.also {
      field.addTextChangedListener(it)
    }

    // The old format watcher is always removed and cleared. A new one is installed only when the
    // item supplies a non-empty format pattern.
    field.removeTextChangedListener(formatWatcher)
    formatWatcher = null
    component.format().let {
      if (it.isNotEmpty()) {
        formatWatcher = ScrubbingTextWatcher(PatternScrubber(it), field).also {
          field.addTextChangedListener(it)
        }
      }
    }

    field.hint = component.hint()
    field.setInputType(component.inputFlags())
    // Replaces any earlier filters with a single length limit taken from the current item.
    field.filters = arrayOf(InputFilter.LengthFilter(component.maxLength()))
    // Setting the default text after the watchers are attached lets the newly installed watchers
    // see the default value.
    field.setText(component.defaultValue())
    maybeFilterInputFilters()
  }

  override fun onHighlightError() {
    field.requestFocus()
    field.setSelectionEnd()
  }

  /**
   * Returns early when the field has no text or no filters. Otherwise it strips DigitsKeyListener
   * entries only while a format watcher is installed. For example, [LengthFilter,
   * DigitsKeyListener] with a format becomes [LengthFilter].
   */
  private fun maybeFilterInputFilters() {
    val text = field.text ?: return
    val filters = text.filters ?: return

    if (formatWatcher != null && filters.any { it is DigitsKeyListener }) {
      text.filters = filters.filter { it !is DigitsKeyListener }.toTypedArray()
    }
  }
}
