/*
 * Reads a date picker component's label, hint, default and bounds from its properties, and returns
 * the chosen date as a "selected_date" output. Dates are parsed and formatted as yyyy-MM-dd; text
 * that does not parse becomes null. The panel is valid only once that output holds non-blank text.
 */
package com.squareup.onboarding.flow.data

import com.squareup.onboarding.flow.PanelMemory
import com.squareup.protos.client.onboard.Component
import com.squareup.protos.client.onboard.Output
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

/**
 * A helper class for the conversion of a datepicker component into usable
 * settings from the proto.
 */
class OnboardingDatePickerItem(
    component: Component,
    componentData: PanelMemory.ForComponent
) : OnboardingComponentItem(component, componentData) {

    fun label(): String = stringProperty("label")

    fun hint(): String = stringProperty("placeholder_date")

    /**
     * A date already remembered in the panel memory takes precedence over the component's
     * default_date property.
     */
    fun defaultDate(): LocalDate? =
        parseDate(componentData.getString("selected_date", stringProperty("default_date")))

    fun minDate(): LocalDate? =
        parseDate(stringProperty("min_date"))

    fun maxDate(): LocalDate? =
        parseDate(stringProperty("max_date"))

    /**
     * A null date becomes an empty string, which isPresent rejects, so the validator then reports
     * invalid.
     */
    fun dateOutput(date: LocalDate?): Output =
        createOutput("selected_date", date?.format(DATE_FORMAT).orEmpty())

    override fun getValidatorHelper(
        outputs: OutputMap
    ): OnboardingValidator =
        OnboardingValidator(valid = { outputs.get("selected_date").isPresent() })

    /**
     * Missing properties arrive as empty strings, which fail to parse and give null.
     */
    private fun parseDate(dateString: String): LocalDate? =
        try {
            LocalDate.parse(dateString, DATE_FORMAT)
        } catch (e: DateTimeParseException) {
            null
        }

    companion object {
        /**
         * Pinned to Locale.US so parsing and formatting do not depend on the device's default
         * locale.
         */
        private val DATE_FORMAT: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)
    }
}
