/*
 * Shows a component's title and subtitle. A spacer between them appears only when both are
 * visible.
 */
package com.squareup.onboarding.flow.view

import android.view.View
import android.view.ViewGroup
import com.squareup.onboarding.flow.OnboardingInputHandler
import com.squareup.onboarding.flow.data.OnboardingTitleItem
import com.squareup.onboardingv1legacy.impl.R
import com.squareup.util.findById
import com.squareup.util.setVisibleOrGone
import com.squareup.widgets.MessageView

internal class OnboardingTitleViewHolder(
  inputHandler: OnboardingInputHandler,
  parent: ViewGroup
) : OnboardingComponentViewHolder<OnboardingTitleItem>(
    inputHandler,
    parent,
    R.layout.onboarding_component_title
) {
  private val title = itemView.findById<MessageView>(R.id.title)
  private val spacer = itemView.findById<View>(R.id.spacer)
  private val subtitle = itemView.findById<MessageView>(R.id.subtitle)

  override fun onBindComponent(component: OnboardingTitleItem) {
    title.setTextAndVisibility(component.title())
    subtitle.setTextAndVisibility(component.subtitle())
    // The spacer's visibility is read after both setTextAndVisibility calls have updated the
    // views. It shows only when both are visible and is gone if either one is hidden.
    spacer.setVisibleOrGone(title.visibility == View.VISIBLE && subtitle.visibility == View.VISIBLE)
  }
}
