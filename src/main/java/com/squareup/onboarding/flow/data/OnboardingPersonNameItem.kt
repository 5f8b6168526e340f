/*
 * Exposes a person name component's label and placeholder strings, its starting first and last
 * names, and builders for the two name outputs; validation checks the outputs those builders
 * produce.
 */
package com.squareup.onboarding.flow.data

import com.squareup.onboarding.flow.PanelMemory
import com.squareup.protos.client.onboard.Component
import com.squareup.protos.client.onboard.Output

/**
 * Accessor functions for the subset of [Component] fields which are relevant to a person name
 * component.
 */
internal class OnboardingPersonNameItem(
  component: Component,
  componentData: PanelMemory.ForComponent,
) : OnboardingComponentItem(component, componentData) {

  fun label() = stringProperty("label")
  fun firstNameHint() = stringProperty("placeholder_first_name")
  fun lastNameHint() = stringProperty("placeholder_last_name")

  /**
   * Saved "first_name" data takes priority over the component's "default_first_name" property.
   */
  fun defaultFirstName() = componentData.getString(
      "first_name",
      stringProperty("default_first_name")
  )

  fun defaultLastName() = componentData.getString(
      "last_name",
      stringProperty("default_last_name")
  )

  fun firstNameOutput(firstName: String): Output = createOutput("first_name", firstName)
  fun lastNameOutput(lastName: String): Output = createOutput("last_name", lastName)

  /**
   * Both names must pass: present requires both keys to pass isPresent, and one regex must match
   * first and last name alike.
   */
  override fun getValidatorHelper(outputs: OutputMap) = OnboardingValidator(
      present = { outputs["first_name"].isPresent() && outputs["last_name"].isPresent() },
      regex = { outputs["first_name"].matchesRegex(it) && outputs["last_name"].matchesRegex(it) }
  )
}
