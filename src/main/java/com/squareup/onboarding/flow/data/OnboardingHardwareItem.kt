/*
 * Wraps a hardware-picker component: products() combines several parallel string lists into
 * Product records. The chosen product key is restored from panel memory or the default_product_key
 * property and written back under "selected_key", which the validator also checks.
 */
package com.squareup.onboarding.flow.data

import com.squareup.onboarding.flow.PanelMemory
import com.squareup.protos.client.onboard.Component
import com.squareup.protos.client.onboard.Output

class OnboardingHardwareItem(
  component: Component,
  componentData: PanelMemory.ForComponent
) : OnboardingComponentItem(component, componentData) {
  fun title(): String = stringProperty("title")

  fun subtitle(): String = stringProperty("subtitle")

  fun products(): List<Product> {
    val keys = stringListProperty("product_keys")
    val names = stringListProperty("names")
    val imageUrls = stringListProperty("image_urls")
    val costs = stringListProperty("prices")
    val disclaimers = stringListProperty("disclaimers")
    // product_keys sets the count. names must have at least as many entries, while missing image
    // URLs, prices or disclaimers become empty strings, so three keys and one price give two
    // products with cost "".
    return List(keys.size) { idx ->
      val key = keys[idx]
      val name = names[idx]
      val imageUrl = imageUrls.getOrElse(idx) { "" }
      val cost = costs.getOrElse(idx) { "" }
      val disclaimer = disclaimers.getOrElse(idx) { "" }
      Product(key, name, imageUrl, cost, disclaimer)
    }
  }

  data class Product(
    val key: String,
    val name: String,
    val imageUrl: String,
    val cost: String,
    val disclaimer: String
  )

  fun keySelectedByDefault(): String {
    return componentData.getString("selected_key", stringProperty("default_product_key"))
  }

  fun keyOutput(key: String): Output {
    return createOutput("selected_key", key)
  }

  override fun getValidatorHelper(outputs: OnboardingComponentItem.OutputMap) =
      OnboardingValidator(
          present = { outputs["selected_key"].isPresent() }
      )
}
