package com.squareup.onboarding.flow.data

import com.squareup.protos.client.onboard.Component

/**
 * Accessor functions for the subset of [Component] fields which are relevant to a title
 * component.
 */
internal class OnboardingTitleItem(component: Component) : OnboardingComponentItem(component) {
  /**
   * Built without componentData, so this item reads only component properties.
   */
  fun title() = stringProperty("title")
  fun subtitle() = stringProperty("subtitle")
}
