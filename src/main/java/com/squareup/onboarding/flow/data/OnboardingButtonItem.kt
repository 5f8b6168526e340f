package com.squareup.onboarding.flow.data

import com.squareup.protos.client.onboard.Component

/**
 * Button component.
 */
class OnboardingButtonItem(component: Component) : OnboardingComponentItem(component) {

  /**
   * Displayed text.
   */
  fun label(): String = stringProperty("label")

  /**
   * Button style.
   */
  fun style(): String = stringProperty("style")

  /**
   * Action triggered by the button.
   */
  fun action(): String = stringProperty("action")

}
