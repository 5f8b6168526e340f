/*
 * Shows one of three styled buttons for a button item and sends the item's action to the input
 * handler when it is tapped. Binding makes only the chosen button visible among the root's
 * children, then sets its label and a debounced click listener.
 */
package com.squareup.onboarding.flow.view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.marketfont.MarketButton
import com.squareup.onboarding.flow.OnboardingInputHandler
import com.squareup.onboarding.flow.data.OnboardingButtonItem
import com.squareup.onboardingv1legacy.impl.R
import com.squareup.util.Views

class OnboardingButtonViewHolder(
  inputHandler: OnboardingInputHandler,
  parent: ViewGroup
) : OnboardingComponentViewHolder<OnboardingButtonItem>(
    inputHandler,
    parent,
    R.layout.onboarding_component_button
) {
  private val buttonRoot: FrameLayout = Views.findById(itemView, R.id.onboarding_button_root)
  private val primaryButton: MarketButton = Views.findById(itemView, R.id.onboarding_button_primary)
  private val secondaryButton: MarketButton = Views.findById(itemView, R.id.onboarding_button_secondary)
  private val destructiveButton: MarketButton = Views.findById(itemView, R.id.onboarding_button_destructive)

  override fun onBindComponent(component: OnboardingButtonItem) {
    val button = buttonForStyle(component.style())
    // Every child is visited, so a rebind with a different style hides the button that was shown
    // before.
    for (i in 0 until buttonRoot.childCount) {
      val child = buttonRoot.getChildAt(i)
      Views.setVisibleOrGone(child, child == button)
    }

    button.text = component.label()
    // Each bind replaces the listener, so a tap sends the action of the most recently bound item.
    button.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(clickedView: View) {
        inputHandler.onButtonClicked(component.action())
      }
    })
  }

  /**
   * Matching is exact: "primary" gives primaryButton, but "Primary" or any unknown style falls
   * back to secondaryButton.
   */
  private fun buttonForStyle(style: String) : MarketButton {
    return when(style) {
      "primary" -> primaryButton
      "destructive" -> destructiveButton
      "secondary" -> secondaryButton
      else -> secondaryButton
    }
  }
}
