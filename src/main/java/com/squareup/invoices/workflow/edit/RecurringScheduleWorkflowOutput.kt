/*
 * Converts a recurrence rule that may be null to a two-case output and back. Null becomes
 * NotRecurring, and each direction undoes the other.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.invoices.recurrence.RecurrenceRule

/** The recurrence chosen: NotRecurring sends the invoice once. */
sealed class RecurringScheduleWorkflowOutput {
  object NotRecurring : RecurringScheduleWorkflowOutput()
  data class Recurring(val rule: RecurrenceRule) : RecurringScheduleWorkflowOutput()

  object Converter {
    fun rRuleToOutput(rule: RecurrenceRule?): RecurringScheduleWorkflowOutput =
      if (rule == null) NotRecurring else Recurring(rule)

    fun rRuleFromOutput(output: RecurringScheduleWorkflowOutput): RecurrenceRule? =
      when (output) {
        // The when has no else branch, so adding a subclass breaks compilation here until the new
        // case is mapped.
        NotRecurring -> null
        is Recurring -> output.rule
      }
  }
}
