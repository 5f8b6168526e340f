/*
 * Wraps a text-entry component, reading its label, hint, format, length limit and Android input
 * type from component properties. Stored text from panel memory wins over the component's
 * default_text, and the same "text" key is written by textOutput and checked by the validator for
 * both presence and a regex match.
 */
package com.squareup.onboarding.flow.data

import android.text.InputType
import com.squareup.onboarding.flow.PanelMemory
import com.squareup.protos.client.onboard.Component
import com.squareup.protos.client.onboard.Output

class OnboardingEditItem(
  component: Component,
  componentData: PanelMemory.ForComponent
) : OnboardingComponentItem(component, componentData) {
  fun label(): String = stringProperty("label")

  fun hint(): String = stringProperty("placeholder_text")

  fun format(): String = stringProperty("format")

  /**
   * Int.MAX_VALUE is passed as the fallback, so a component without max_length gets no practical
   * limit.
   */
  fun maxLength(): Int = intProperty("max_length", Int.MAX_VALUE)

  /** ORs together the input types of all enabled flags, falling back to plain text. */
  fun inputFlags(): Int {
    val flags = TEXT_INPUT_MAP.keys
        .filter { propertyName -> booleanProperty(propertyName, false) }
        .map { propertyName -> TEXT_INPUT_MAP[propertyName]!! }
        .ifEmpty { listOf(InputType.TYPE_CLASS_TEXT) }
    // reduce throws on an empty list, and ifEmpty guarantees at least one entry. Because OR does
    // not depend on order, enabling is_password and is_multiline yields TYPE_CLASS_TEXT plus both
    // the password variation and the multi-line flag.
    return flags.reduce { first, equipToFirst -> first.or(equipToFirst) }
  }

  fun defaultValue(): String {
    return componentData.getString("text", stringProperty("default_text"))
  }

  fun textOutput(text: String): Output {
    return createOutput("text", text)
  }

  override fun getValidatorHelper(outputs: OnboardingComponentItem.OutputMap) =
      OnboardingValidator(
          present = { outputs["text"].isPresent() },
          regex = { regex -> outputs["text"].matchesRegex(regex) }
      )

  companion object {
    private val TEXT_INPUT_MAP = mapOf(
        "is_password" to (InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT),
        "is_multiline" to (InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT),
        "is_numeric" to InputType.TYPE_CLASS_NUMBER,
        "is_numeric_signed" to (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED),
        "is_numeric_decimal" to (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
    )
  }
}
