/*
 * Shows a paragraph component as an optional header over an HTML text block. Each bind applies the
 * component's style, which gives the background resource and a padding dimension.
 */
package com.squareup.onboarding.flow.view

import android.view.ViewGroup
import com.squareup.marketfont.MarketTextView
import com.squareup.onboarding.flow.OnboardingInputHandler
import com.squareup.onboarding.flow.data.OnboardingParagraphItem
import com.squareup.onboardingv1legacy.impl.R
import com.squareup.util.findById
import com.squareup.util.setTextAndVisibility
import com.squareup.widgets.MessageView

internal class OnboardingParagraphViewHolder(
  inputHandler: OnboardingInputHandler,
  parent: ViewGroup
) : OnboardingComponentViewHolder<OnboardingParagraphItem>(
    inputHandler,
    parent,
    R.layout.onboarding_component_paragraph
) {
  private val header = itemView.findById<MarketTextView>(R.id.paragraph_title)
  private val htmlField: MessageView = itemView.findById(R.id.paragraph_text)

  override fun onBindComponent(
    component: OnboardingParagraphItem
  ) {
    header.setTextAndVisibility(component.label())

    val style = component.style()
    // A single dimension is resolved to pixels and applied to all four sides, so the padding is
    // always uniform.
    val padding = htmlField.resources.getDimensionPixelSize(style.paddingRes)
    htmlField.text = component.html()
    // The background is set before the padding, since setting a background can replace padding
    // from the drawable.
    htmlField.setBackgroundResource(style.backgroundRes)
    htmlField.setPadding(padding, padding, padding, padding)
  }
}
