/*
 * Binds one dropdown row: it shows the label, fills a spinner with the item's display values, and
 * reports the key at the chosen position to the input handler. Keys and values are paired by
 * index, and the default key picks the starting selection.
 */
package com.squareup.onboarding.flow.view

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.squareup.marketfont.MarketTextView
import com.squareup.noho.NohoSpinner
import com.squareup.onboarding.flow.OnboardingInputHandler
import com.squareup.onboarding.flow.data.OnboardingDropdownItem
import com.squareup.onboardingv1legacy.impl.R
import com.squareup.ui.EmptyOnItemSelectedListener
import com.squareup.util.Views
import kotlin.math.max

class OnboardingDropdownViewHolder(
  inputHandler: OnboardingInputHandler,
  parent: ViewGroup
) : OnboardingComponentViewHolder<OnboardingDropdownItem>(
    inputHandler,
    parent,
    R.layout.onboarding_component_dropdown) {

  private val header: MarketTextView = Views.findById(itemView, R.id.onboarding_text_title)
  private val spinner: NohoSpinner = Views.findById(itemView, R.id.onboarding_spinner)

  override fun onBindComponent(component: OnboardingDropdownItem) {
    Views.setTextAndVisibility(header, component.label())

    // NB: The spinner adapter can trigger an onItemSelected for an item that was not explicitly
    // selected when it's initially attached. To workaround that, the onItemSelectedListener is
    // set before the adapter.
    val keys = component.keys()
    spinner.onItemSelectedListener = object : EmptyOnItemSelectedListener() {
      override fun onItemSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
      ) {
        // The position indexes the keys list, so keys() and values() must have the same length and
        // order, or the wrong key is reported or indexing fails.
        inputHandler.onOutput(component.keyOutput(keys[position]))
      }
    }

    val adapter = ArrayAdapter(
        context,
        com.squareup.noho.R.layout.noho_spinner_item,
        component.values()
    )

    adapter.setDropDownViewResource(com.squareup.noho.R.layout.noho_simple_list_item)
    spinner.prompt = component.hint()
    spinner.adapter = adapter
    // indexOf gives -1 when the default key is absent, and max turns that into 0. For example,
    // keys [a, b] with default "c" selects the first entry.
    spinner.setSelection(max(0, keys.indexOf(component.keySelectedByDefault())))
  }

  override fun onHighlightError() {
    spinner.requestFocus()
  }
}
