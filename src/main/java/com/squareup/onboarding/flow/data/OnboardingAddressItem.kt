/*
 * Adapts an address component of an onboarding panel: each field's starting text is looked up in
 * panel memory under its output key, with the component's default_ property as fallback, and edits
 * become Outputs under those same keys.
 */
package com.squareup.onboarding.flow.data

import com.squareup.onboarding.flow.PanelMemory
import com.squareup.protos.client.onboard.Component
import com.squareup.protos.client.onboard.Output

class OnboardingAddressItem constructor(
  component: Component,
  componentData: PanelMemory.ForComponent
) : OnboardingComponentItem(component, componentData) {

  fun label() = stringProperty("label")

  /**
   * Uses the key streetOutput writes, so an earlier entry is read back ahead of
   * default_address_line_1.
   */
  fun defaultStreet() =
      componentData.getString("address_line_1", stringProperty("default_address_line_1"))

  fun defaultApartment() =
      componentData.getString("address_line_2", stringProperty("default_address_line_2"))

  fun defaultCity() =
      componentData.getString("locality", stringProperty("default_locality"))

  fun defaultState() =
      componentData.getString("admin_level_1", stringProperty("default_admin_level_1"))

  fun defaultPostalCode() =
      componentData.getString("postal_code", stringProperty("default_postal_code"))

  fun streetOutput(street: String): Output = createOutput("address_line_1", street)

  fun apartmentOutput(apartment: String): Output = createOutput("address_line_2", apartment)

  fun cityOutput(city: String): Output = createOutput("locality", city)

  fun stateOutput(state: String): Output = createOutput("admin_level_1", state)

  fun postalCodeOutput(postalCode: String): Output = createOutput("postal_code", postalCode)

  /**
   * The validator demands this flag be true, so filled fields with a false flag stay invalid.
   */
  fun postalCodeIsValidOutput(isValid: Boolean): Output =
      createOutput("_postal_code_is_valid", isValid)

  /**
   * address_line_2 is not checked, so the apartment may be left empty.
   */
  override fun getValidatorHelper(outputs: OnboardingComponentItem.OutputMap): OnboardingValidator =
    OnboardingValidator(valid = {
      with(outputs) {
        (get("address_line_1").isPresent() &&
            get("locality").isPresent() &&
            get("admin_level_1").isPresent() &&
            get("postal_code").isPresent() &&
            get("_postal_code_is_valid").isTrue())
      }
    })
}
