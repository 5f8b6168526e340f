/*
 * Wraps a multi-select list: keys and value/sub-value pairs describe the options, stored
 * selected_keys from panel memory override default_keys, and the chosen keys become an output
 * under the same name the validator checks.
 */
package com.squareup.onboarding.flow.data

import com.squareup.onboarding.flow.PanelMemory
import com.squareup.protos.client.onboard.Component
import com.squareup.protos.client.onboard.Output

class OnboardingMultiSelectListItem(
  component: Component,
  componentData: PanelMemory.ForComponent
) : OnboardingComponentItem(component, componentData) {
  fun label(): String = stringProperty("label")

  fun maxSelectable(): Int = intProperty("max_selected", Int.MAX_VALUE)

  fun keys(): List<String> = stringListProperty("keys")

  fun values(): List<Pair<String, String>> {
    val values = stringListProperty("values")
    val defaultValue = List(values.size) { "" }
    // The fallback gives each value an empty sub-value. Since zip stops at the shorter list, three
    // values with two sub_values yield only two pairs.
    val subValues = stringListProperty("sub_values", defaultValue)
    return values.zip(subValues)
  }

  fun keysSelectedByDefault(): List<String> {
    return componentData.getStringList("selected_keys", stringListProperty("default_keys"))
  }

  fun keysOutput(keys: Collection<String>): Output {
    return createOutput("selected_keys", keys)
  }

  override fun getValidatorHelper(outputs: OnboardingComponentItem.OutputMap) =
      OnboardingValidator(present = { outputs["selected_keys"].isPresent() })
}
