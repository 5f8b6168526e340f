/*
 * Shows a person-name component as a header and two text fields, first and last name. Each bind
 * replaces the per-field watchers so that every edit is reported through the current component's
 * firstNameOutput or lastNameOutput. onHighlightError focuses a field that getEmptyView picks.
 */
package com.squareup.onboarding.flow.view

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import com.squareup.debounce.DebouncedTextWatcher
import com.squareup.marketfont.MarketTextView
import com.squareup.noho.NohoEditText
import com.squareup.onboarding.flow.OnboardingInputHandler
import com.squareup.onboarding.flow.data.OnboardingPersonNameItem
import com.squareup.onboardingv1legacy.impl.R
import com.squareup.util.findById
import com.squareup.util.getEmptyView
import com.squareup.util.setTextAndVisibility

internal class OnboardingPersonNameViewHolder(
  inputHandler: OnboardingInputHandler,
  parent: ViewGroup
) : OnboardingComponentViewHolder<OnboardingPersonNameItem>(
    inputHandler,
    parent,
    R.layout.onboarding_component_person_name
) {
  private val header = itemView.findById<MarketTextView>(R.id.onboarding_person_name_title)
  private val firstName = itemView.findById<NohoEditText>(R.id.onboarding_first_name)
  private val lastName = itemView.findById<NohoEditText>(R.id.onboarding_last_name)
  /**
   * Each field keeps a reference to its watcher so the next bind can remove it; otherwise a
   * recycled holder would keep reporting to the old component.
   */
  private var valueWatcherFirst: TextWatcher? = null
  private var valueWatcherLast: TextWatcher? = null

  override fun onBindComponent(
    component: OnboardingPersonNameItem
  ) {
    header.setTextAndVisibility(component.label())

    // The old watcher comes off before the new one goes on, so each field holds only one value
    // watcher, bound to the current component.
    firstName.removeTextChangedListener(valueWatcherFirst)
        .also {
          valueWatcherFirst = object : DebouncedTextWatcher() {
            override fun doAfterTextChanged(editable: Editable) {
              inputHandler.onOutput(component.firstNameOutput(editable.toString()))
            }
          }
          firstName.addTextChangedListener(valueWatcherFirst)
        }
    lastName.removeTextChangedListener(valueWatcherLast)
        .also {
          valueWatcherLast = object : DebouncedTextWatcher() {
            override fun doAfterTextChanged(editable: Editable) {
              inputHandler.onOutput(component.lastNameOutput(editable.toString()))
            }
          }
          lastName.addTextChangedListener(valueWatcherLast)
        }

    firstName.setHint(component.firstNameHint())
    lastName.setHint(component.lastNameHint())
    // The default text is set after the new watchers are attached, so setText's afterTextChanged
    // reaches them and the defaults go through the same output path as typed text.
    firstName.setText(component.defaultFirstName())
    lastName.setText(component.defaultLastName())
  }

  override fun onHighlightError() {
    // If getEmptyView returns null, nothing is focused. The result is cast to EditText so that
    // setSelectionEnd can be called on it.
    getEmptyView(firstName, lastName)?.apply {
      requestFocus()
      (this as EditText).setSelectionEnd()
    }
  }
}
