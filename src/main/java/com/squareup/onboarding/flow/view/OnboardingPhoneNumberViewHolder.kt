/*
 * Shows a phone-number component as a header and one phone-type text field. Construction injects
 * the phone scrubber and helper from the parent component and attaches a scrubbing watcher that
 * stays across binds. Each bind swaps in a value watcher for the current component, which reports
 * the raw text and a validity flag from phoneHelper.
 */
package com.squareup.onboarding.flow.view

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.ViewGroup
import com.squareup.dagger.Components
import com.squareup.debounce.DebouncedTextWatcher
import com.squareup.marketfont.MarketTextView
import com.squareup.noho.NohoEditText
import com.squareup.onboarding.flow.OnboardingInputHandler
import com.squareup.onboarding.flow.OnboardingWorkflowParentComponent
import com.squareup.onboarding.flow.data.OnboardingPhoneNumberItem
import com.squareup.onboardingv1legacy.impl.R
import com.squareup.text.PhoneNumberHelper
import com.squareup.text.PhoneNumberScrubber
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.util.findById
import com.squareup.util.setTextAndVisibility
import javax.inject.Inject

class OnboardingPhoneNumberViewHolder(
  inputHandler: OnboardingInputHandler,
  parent: ViewGroup
) : OnboardingComponentViewHolder<OnboardingPhoneNumberItem>(
    inputHandler,
    parent,
    R.layout.onboarding_component_text_field
) {
  private val header = itemView.findById<MarketTextView>(R.id.onboarding_text_title)
  private val field = itemView.findById<NohoEditText>(R.id.onboarding_text_field)
  private var valueWatcher: TextWatcher? = null
  @Inject internal lateinit var phoneScrubber: PhoneNumberScrubber
  @Inject internal lateinit var phoneHelper: PhoneNumberHelper

  init {
    // Injection must come before the scrubbing watcher is built, because phoneScrubber is lateinit
    // and reading it earlier would throw.
    Components.componentInParent(context, OnboardingWorkflowParentComponent::class.java)
        .inject(this)
    field.setInputType(InputType.TYPE_CLASS_PHONE)
    // This watcher is added once and is never removed by onBindComponent, so it always runs ahead
    // of the value watcher added at each bind.
    field.addTextChangedListener(ScrubbingTextWatcher(phoneScrubber, field))
  }

  override fun onBindComponent(
    component: OnboardingPhoneNumberItem
  ) {
    header.setTextAndVisibility(component.label())

    // Removing the previous value watcher keeps edits from reaching the component this holder was
    // bound to before.
    field.removeTextChangedListener(valueWatcher)
        .also {
          valueWatcher = object : DebouncedTextWatcher() {
            override fun doAfterTextChanged(editable: Editable) {
              val phone = editable.toString()
              inputHandler.onOutput(component.phoneNumberOutput(phone))
              // Each edit sends two outputs in a fixed order: the phone text first, then whether
              // phoneHelper accepts it.
              inputHandler.onOutput(component.phoneNumberIsValidOutput(phoneHelper.isValid(phone)))
            }
          }
          field.addTextChangedListener(valueWatcher)
        }
    field.hint = component.hint()
    // The default is set after the new watcher is attached, so it is reported and validated like
    // typed input.
    field.setText(component.defaultPhoneNumber())
  }

  override fun onHighlightError() {
    field.requestFocus()
    field.setSelectionEnd()
  }
}
