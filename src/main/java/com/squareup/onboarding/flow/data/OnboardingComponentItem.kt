/*
 * Wraps one Component proto so panels can read its typed properties with fallback defaults, build
 * Output protos stamped with the component's name, and get a validator over submitted outputs.
 * Subclasses override getValidatorHelper. validator indexes the outputs by name into an OutputMap,
 * whose lookups return OutputStatement wrappers that the validator's predicates test. Multi-value
 * strings are stored as a single tab-separated string, joined on output and split again when read
 * as properties.
 */
package com.squareup.onboarding.flow.data

import com.squareup.onboarding.flow.PanelMemory
import com.squareup.protos.client.onboard.Component
import com.squareup.protos.client.onboard.ComponentType
import com.squareup.protos.client.onboard.Output
import com.squareup.util.alias

/**
 * A simple helper class for the conversion of a single
 * onboarding Component into usable settings from the proto.
 */
open class OnboardingComponentItem(
  protected val component: Component,
  protected val componentData: PanelMemory.ForComponent = PanelMemory.ForComponent.EMPTY
) {
  val name: String by component::name.alias()
  val type: ComponentType? by component::type.alias()

  /**
   * Joins the values with tabs, so ["a", "b"] becomes "a\tb", the same form stringListProperty
   * splits. A value that itself contains a tab would come back as extra entries.
   */
  internal fun createOutput(outputName: String, value: Collection<String>) =
    output(outputName) {
      it.string_value = value.joinToString("\t")
    }

  internal fun createOutput(outputName: String, value: String) =
    output(outputName) { it.string_value = value }

  internal fun createOutput(outputName: String, value: Int) =
    output(outputName) { it.integer_value = value }

  internal fun createOutput(outputName: String, value: Boolean) =
    output(outputName) { it.boolean_value = value }

  /**
   * Every output carries this component's name, so outputs from different components with the same
   * output name stay distinguishable.
   */
  private fun output(outputName: String, block: (Output.Builder) -> Unit) =
    Output.Builder()
      .component_name(name)
      .name(outputName)
      .apply { block(this) }
      .build()

  /**
   * A missing key or a missing string_value yields the default. A present empty string splits into
   * one empty entry, not an empty list.
   */
  protected fun stringListProperty(key: String, defaultValue: List<String> = emptyList()) =
    component.properties[key]?.string_value?.split("\t") ?: defaultValue

  protected fun stringProperty(key: String, defaultValue: String = "") =
    component.properties[key]?.string_value ?: defaultValue

  protected fun intProperty(key: String, defaultValue: Int) =
    component.properties[key]?.integer_value ?: defaultValue

  protected fun booleanProperty(key: String, defaultValue: Boolean) =
    component.properties[key]?.boolean_value ?: defaultValue

  fun validator(outputs: List<Output>): OnboardingValidator {
    return getValidatorHelper(OutputMap(outputs))
  }

  protected open fun getValidatorHelper(outputs: OutputMap): OnboardingValidator {
    return OnboardingValidator()
  }

  protected class OutputMap(outputs: List<Output>) {
    /**
     * With duplicate output names, associateBy keeps the last output for each name.
     */
    private val outputMap: Map<String, Output> = outputs.associateBy { it.name }

    /**
     * An unknown name wraps null rather than throwing, so checks on it report false.
     */
    operator fun get(outputName: String) = OutputStatement(outputMap[outputName])
  }

  protected open class Statement<T>(val subject: T) {
    /**
     * A null subject makes this false without calling the predicate. checkNullable instead hands
     * null to the predicate.
     */
    fun check(predicate: (T) -> Boolean) = subject != null && predicate(subject)

    fun checkNullable(predicate: (T?) -> Boolean) = predicate(subject)

    fun isEqualTo(other: Statement<T>) = (subject == other.subject)
  }

  protected class OutputStatement(output: Output?) : Statement<Output?>(output) {
    fun isPresent() = check { it?.string_value?.isNotBlank() == true }

    /**
     * The !! is reached only after check has ruled out a null output.
     */
    fun matchesRegex(regex: Regex) = check { regex.matches(it!!.string_value) }

    fun isTrue() = check { it!!.boolean_value }

    /**
     * Compares all three value fields, so two absent outputs count as equal.
     */
    fun isEqualTo(other: OutputStatement) =
      (subject?.string_value == other.subject?.string_value) &&
        (subject?.integer_value == other.subject?.integer_value) &&
        (subject?.boolean_value == other.subject?.boolean_value)
  }
}
