/*
 * Exposes a phone number component's label, hint and starting number, and builds the number output
 * plus a separate "_is_valid" flag output that validation reads.
 */
package com.squareup.onboarding.flow.data

import com.squareup.onboarding.flow.PanelMemory
import com.squareup.protos.client.onboard.Component
import com.squareup.protos.client.onboard.Output

/**
 * Accessor functions for the subset of [Component] fields which are relevant to a phone number
 * component.
 */
class OnboardingPhoneNumberItem(
  component: Component,
  componentData: PanelMemory.ForComponent
) : OnboardingComponentItem(component, componentData) {

  fun label() = stringProperty("label")
  fun hint() = stringProperty("placeholder_phone_number")
  /**
   * Saved "phone_number" data takes priority over the "default_phone_number" property.
   */
  fun defaultPhoneNumber() =
    componentData.getString("phone_number", stringProperty("default_phone_number"))

  fun phoneNumberOutput(phoneNumber: String): Output = createOutput("phone_number", phoneNumber)
  fun phoneNumberIsValidOutput(isValid: Boolean): Output = createOutput("_is_valid", isValid)

  /**
   * No regex function is given, so regex validators fall back to the default result.
   */
  override fun getValidatorHelper(outputs: OutputMap) = OnboardingValidator(
      valid = { outputs["_is_valid"].isTrue() },
      present = { outputs["phone_number"].isPresent() }
  )
}
