/*
 * Drives EditRecurringWorkflow's actions directly with applyTo, starting from an initialState
 * built from one fixed RecurrenceInfo. One test turns recurrence off and on again. The other saves
 * a state with snapshotState and restores it through initialState.
 */
package com.squareup.invoices.workflow.edit.recurring

import com.squareup.invoices.recurrence.RecurrenceEnd.AfterCount
import com.squareup.invoices.recurrence.RecurrenceInfo
import com.squareup.invoices.recurrence.RecurrenceInterval
import com.squareup.invoices.recurrence.RecurrenceInterval.IntervalUnit
import com.squareup.invoices.recurrence.RecurrenceRule
import com.squareup.invoices.workflow.edit.recurring.EditRecurringWorkflow.Action.ChangeFrequency
import com.squareup.invoices.workflow.edit.recurring.EditRecurringWorkflow.Action.UpdateEnd
import com.squareup.invoices.workflow.edit.recurring.EditRecurringWorkflow.Action.UpdateNumber
import com.squareup.workflow1.applyTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Date

/** The recurrence editor: making an invoice one-off and recurring again, and resuming a session. */
class EditRecurringWorkflowTest {
  private val workflow = EditRecurringWorkflow()
  /**
   * Every two weeks, ending after five occurrences. This is the rule expected back when recurrence
   * is switched on again.
   */
  private val everyTwoWeeks = RecurrenceRule(RecurrenceInterval(2, IntervalUnit.WEEKS), AfterCount(5))
  private val info = RecurrenceInfo(everyTwoWeeks, Date(1_700_000_000_000L), isSeriesActive = false)

  @Test fun turningRecurrenceOffAndOnBringsTheRuleBack() {
    val start = workflow.initialState(info, null)
    // applyTo returns the new state and an output; the output is ignored here.
    val (oneOff, _) = ChangeFrequency(false).applyTo(info, start)
    assertNull(oneOff.recurrenceInfo.recurrenceRule)

    // Applied to the one-off state, turning recurrence on returns a rule equal to the original, so
    // turning it off did not lose the rule.
    val (recurring, _) = ChangeFrequency(true).applyTo(info, oneOff)
    assertEquals(everyTwoWeeks, recurring.recurrenceInfo.recurrenceRule)
  }

  @Test fun aRestoredEditorResumesWhereItWas() {
    val (ends, _) = UpdateEnd.applyTo(info, workflow.initialState(info, null))
    val (counted, _) = UpdateNumber(7).applyTo(info, ends)

    // A snapshot passed as the second argument restores that state instead of starting fresh.
    val restored = workflow.initialState(info, workflow.snapshotState(counted))

    assertEquals(counted, restored)
    // The restored state is Ends and still holds the count of 7 set by UpdateNumber.
    assertEquals(7, (restored as EditRecurringState.Ends).cachedCount)
  }
}
