package com.squareup.onboarding.flow.data

import com.squareup.onboarding.flow.PanelMemory
import com.squareup.protos.client.onboard.Component
import com.squareup.protos.client.onboard.Output

/**
 * Accessor functions for the subset of [Component] fields which are relevant to a single select
 * list component.
 */
internal class OnboardingSingleSelectListItem(
  component: Component,
  componentData: PanelMemory.ForComponent
) : OnboardingComponentItem(component, componentData) {

  fun label() = stringProperty("label")
  /**
   * Keys and values come from separate properties. values() zips each value with its sub value, so
   * a shorter sub_values list drops the trailing values.
   */
  fun keys() = stringListProperty("keys")
  // Sub values default to empty strings, one per value.
  fun values() = stringListProperty("values").let { values ->
    values.zip(stringListProperty("sub_values", List(values.size) { "" }))
  }
  fun clickAction() = stringProperty("click_action")
  /**
   * Reads "selected_key", the key keyOutput writes, falling back to default_key.
   */
  fun keySelectedByDefault() = componentData.getString(
      "selected_key",
      stringProperty("default_key")
  )

  fun keyOutput(key: String): Output = createOutput("selected_key", key)

  override fun getValidatorHelper(outputs: OutputMap) = OnboardingValidator(
      present = { outputs["selected_key"].isPresent() }
  )
}
