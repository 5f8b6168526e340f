/*
 * Each case builds a fresh edit item from one text field carrying two validators, a presence check
 * and a five-digit regex. It lists the validators a typed value fails, in the component's order.
 */
package com.squareup.onboarding.flow

import com.squareup.onboarding.flow.data.OnboardingEditItem
import com.squareup.protos.client.onboard.Component
import com.squareup.protos.client.onboard.ComponentType
import com.squareup.protos.client.onboard.Validator
import org.junit.Assert.assertEquals
import org.junit.Test

/** A text field's typed value checked against its panel validators, as a panel submit does. */
class OnboardingPanelValidationTest {
  private val present = Validator("present", null, "Required")
  private val zip = Validator("regex", "^[0-9]{5}$", "Enter 5 digits")
  private val component = Component(
      "zip", ComponentType.TEXT_FIELD, emptyMap(), listOf(present, zip)
  )

  /**
   * A new PanelMemory for each call keeps the cases independent. The failed list follows the order
   * of component.validators, which blankFailsBoth relies on.
   */
  private fun unsatisfied(text: String): List<Validator> {
    val item = OnboardingComponentsFactory.createComponentItem(component, PanelMemory())
        as OnboardingEditItem
    val outputs = listOf(item.textOutput(text))
    return item.validator(outputs).unsatisfiedValidators(component.validators)
  }

  @Test fun validTextSatisfiesAll() {
    assertEquals(emptyList<Validator>(), unsatisfied("94103"))
  }

  @Test fun wrongFormatFailsOnlyTheRegex() {
    assertEquals(listOf(zip), unsatisfied("9410a"))
  }

  @Test fun blankFailsBoth() {
    assertEquals(listOf(present, zip), unsatisfied(""))
  }
}
