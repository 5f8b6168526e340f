/*
 * Wraps a dropdown component: it reads the label, the hint and parallel key and value lists from
 * the component, restores the selection from panel memory, and turns a chosen key into an output.
 * The same "selected_key" name links the stored selection, the output and the presence check.
 */
package com.squareup.onboarding.flow.data

import com.squareup.onboarding.flow.PanelMemory
import com.squareup.protos.client.onboard.Component
import com.squareup.protos.client.onboard.Output

class OnboardingDropdownItem(
  component: Component,
  componentData: PanelMemory.ForComponent
) : OnboardingComponentItem(component, componentData) {
  fun label(): String = stringProperty("label")

  fun hint(): String = stringProperty("placeholder_text")

  fun keys(): List<String> = stringListProperty("keys")

  fun values(): List<String> = stringListProperty("values")

  fun keySelectedByDefault(): String {
    return componentData.getString("selected_key", stringProperty("default_key"))
  }

  fun keyOutput(key: String): Output {
    return createOutput("selected_key", key)
  }

  override fun getValidatorHelper(outputs: OnboardingComponentItem.OutputMap) =
      OnboardingValidator(
          present = { outputs["selected_key"].isPresent() })
}
