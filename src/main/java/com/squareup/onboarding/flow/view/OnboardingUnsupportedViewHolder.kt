/*
 * Shows a fallback message for a component that cannot be rendered, putting the component's debug
 * info into a string resource.
 */
package com.squareup.onboarding.flow.view

import android.view.ViewGroup
import com.squareup.marketfont.MarketTextView
import com.squareup.onboarding.flow.OnboardingInputHandler
import com.squareup.onboarding.flow.data.OnboardingUnsupportedItem
import com.squareup.onboardingv1legacy.impl.R
import com.squareup.phrase.Phrase
import com.squareup.util.findById

internal class OnboardingUnsupportedViewHolder(
  inputHandler: OnboardingInputHandler,
  parent: ViewGroup
) : OnboardingComponentViewHolder<OnboardingUnsupportedItem>(
  inputHandler,
  parent,
  R.layout.onboarding_component_unsupported_view
) {
  private val textView = itemView.findById<MarketTextView>(R.id.unsupported_text_view)

  override fun onBindComponent(component: OnboardingUnsupportedItem) {
    // The string resource must contain an error placeholder, because Phrase rejects keys that are
    // missing from the pattern.
    textView.text = Phrase
        .from(textView, R.string.onboarding_panel_unknown_component)
        .put("error", component.debugInfo())
        .format()
  }
}
