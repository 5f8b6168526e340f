package com.squareup.onboarding.flow.data

import com.squareup.protos.client.onboard.Component

/**
 * Accessor functions for the subset of [Component] fields which are relevant to
 * unsupported component data types.
 */
internal class OnboardingUnsupportedItem(component: Component) : OnboardingComponentItem(component) {
  /**
   * Returns the whole proto text, for inspecting unknown component types.
   */
  fun debugInfo(): String = component.toString()
}
