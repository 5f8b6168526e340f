/*
 * Binds one date-entry row of the onboarding list: it shows the item's label as a header,
 * configures a date picker from the item's hint and date bounds, and sends each date the user
 * picks to the input handler as the item's output.
 */
package com.squareup.onboarding.flow.view

import android.view.ViewGroup
import com.squareup.marketfont.MarketTextView
import com.squareup.onboarding.flow.OnboardingInputHandler
import com.squareup.onboarding.flow.data.OnboardingDatePickerItem
import com.squareup.onboardingv1legacy.impl.R
import com.squareup.register.widgets.LegacyNohoDatePickerView
import com.squareup.util.Views
import java.util.Calendar

class OnboardingDatePickerViewHolder(
  inputHandler: OnboardingInputHandler,
  parent: ViewGroup
) : OnboardingComponentViewHolder<OnboardingDatePickerItem>(
    inputHandler,
    parent,
    R.layout.onboarding_component_date_picker) {

  private val header: MarketTextView = Views.findById(itemView, R.id.onboarding_date_title)
  private val field: LegacyNohoDatePickerView = Views.findById(itemView, R.id.onboarding_date_picker)

  /**
   * Formats today's date with the picker's own date format, so the fallback hint shows the user
   * the expected shape of a date.
   */
  private fun userPreferredDateHint(): String {
    return field.dateFormat.format(Calendar.getInstance().time)
  }

  override fun onBindComponent(component: OnboardingDatePickerItem) {
    Views.setTextAndVisibility(header, component.label())
    // An empty or whitespace-only hint from the item falls back to the formatted current date.
    field.hint = component.hint().takeUnless(String::isBlank) ?: userPreferredDateHint()
    field.setOnDateSelectedListener {
      inputHandler.onOutput(component.dateOutput(it))
    }
    field.date = component.defaultDate()
    field.minDate = component.minDate()
    field.maxDate = component.maxDate()
  }

  override fun onHighlightError() {
    field.requestFocus()
  }
}
