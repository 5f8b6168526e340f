/*
 * Edits a recurring invoice schedule across four card screens: frequency, repeat interval, end
 * condition and end date. Rendering picks the screen for the current state, and each screen's
 * callbacks send Action objects through the render context's sink. Action.apply either switches
 * the state to another screen or rewrites the recurrence rule inside the state's RecurrenceInfo.
 * Only FinishEditing emits output. Most rule-changing actions cast the state to the screen that
 * sends them and force-unwrap the rule, so they must arrive while that screen is current and a
 * rule is set.
 */
package com.squareup.invoices.workflow.edit.recurring

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.invoices.recurrence.RecurrenceInfo
import com.squareup.invoices.recurrence.RecurrenceInterval
import com.squareup.invoices.workflow.edit.RecurringScheduleWorkflowOutput
import com.squareup.invoices.workflow.edit.recurring.EditRecurringState.Ends
import com.squareup.invoices.workflow.edit.recurring.EditRecurringState.EndsDate
import com.squareup.invoices.workflow.edit.recurring.EditRecurringState.Frequency
import com.squareup.invoices.workflow.edit.recurring.EditRecurringState.RepeatEvery
import com.squareup.invoices.workflow.edit.recurring.EditRecurringWorkflow.Action.ChangeEndDate
import com.squareup.invoices.workflow.edit.recurring.EditRecurringWorkflow.Action.ChangeFrequency
import com.squareup.invoices.workflow.edit.recurring.EditRecurringWorkflow.Action.ChangeToEndNumber
import com.squareup.invoices.workflow.edit.recurring.EditRecurringWorkflow.Action.EditRepeatEvery
import com.squareup.invoices.workflow.edit.recurring.EditRecurringWorkflow.Action.FinishEditing
import com.squareup.invoices.workflow.edit.recurring.EditRecurringWorkflow.Action.FinishEditingEnd
import com.squareup.invoices.workflow.edit.recurring.EditRecurringWorkflow.Action.FinishEditingEndDate
import com.squareup.invoices.workflow.edit.recurring.EditRecurringWorkflow.Action.FinishEditingRepeatEvery
import com.squareup.invoices.workflow.edit.recurring.EditRecurringWorkflow.Action.UpdateEnd
import com.squareup.invoices.workflow.edit.recurring.EditRecurringWorkflow.Action.UpdateEndDate
import com.squareup.invoices.workflow.edit.recurring.EditRecurringWorkflow.Action.UpdateEndToNever
import com.squareup.invoices.workflow.edit.recurring.EditRecurringWorkflow.Action.UpdateInterval
import com.squareup.invoices.workflow.edit.recurring.EditRecurringWorkflow.Action.UpdateIntervalUnit
import com.squareup.invoices.workflow.edit.recurring.EditRecurringWorkflow.Action.UpdateNumber
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import java.util.Date
import javax.inject.Inject

/**
 * Props are the RecurrenceInfo to edit, and every rendering is a map holding one screen on the
 * CARD layer.
 */
class EditRecurringWorkflow @Inject constructor() :
  StatefulWorkflow<
    RecurrenceInfo,
    EditRecurringState,
    RecurringScheduleWorkflowOutput,
    Map<PosLayering, Screen<*, *>>>() {

  override fun initialState(
    props: RecurrenceInfo,
    snapshot: Snapshot?
  ): EditRecurringState {
    // Falls back to the frequency screen built from props when there is no snapshot or when
    // fromByteString yields null.
    return snapshot?.bytes?.let {
      EditRecurringState.fromByteString(it)
    } ?: Frequency(props)
  }

  override fun render(
    renderProps: RecurrenceInfo,
    renderState: EditRecurringState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The callbacks below close over this render pass's renderState, so they read the values that
    // were on screen when they were built.
    val sink = context.actionSink
    val screen =
      when (renderState) {
        is Frequency -> {
          // Back emits the info as rendered here, which includes a null rule if the user turned
          // recurrence off.
          RecurringFrequencyScreen(
              recurrenceInfo = renderState.recurrenceInfo,
              onBackPressed = {
                sink.send(FinishEditing(renderState.recurrenceInfo))
              },
              onFrequencySelected = { isRecurring ->
                sink.send(ChangeFrequency(isRecurring))
              },
              onRepeatEveryClicked = { sink.send(EditRepeatEvery) },
              onEndClicked = { sink.send(UpdateEnd) }
            )
            .asLegacyScreen()
        }

        is RepeatEvery -> {
          // Unit and interval picks stay on this screen and edit the rule in place; back returns
          // to the frequency screen.
          RecurringRepeatEveryScreen(
              renderState.recurrenceInfo,
              onBackPressed = { sink.send(FinishEditingRepeatEvery) },
              onIntervalUnitSelected = { intervalUnit ->
                sink.send(UpdateIntervalUnit(intervalUnit))
              },
              onIntervalSelected = { interval -> sink.send(UpdateInterval(interval)) }
            )
            .asLegacyScreen()
        }

        is Ends -> {
          // Never and number choices edit the rule while staying here, but choosing a date moves
          // to the date screen.
          RecurringEndsScreen(
              renderState.recurrenceInfo,
              onBackPressed = { sink.send(FinishEditingEnd) },
              onNeverClicked = { sink.send(UpdateEndToNever) },
              onDateClicked = { sink.send(UpdateEndDate) },
              onNumberClicked = { sink.send(ChangeToEndNumber) },
              onNumberSelected = { number -> sink.send(UpdateNumber(number)) }
            )
            .asLegacyScreen()
        }

        is EndsDate -> {
          RecurringEndsDateScreen(
              renderState.recurrenceInfo,
              onBackPressed = { sink.send(FinishEditingEndDate) },
              onDateSelected = { end ->
                sink.send(ChangeEndDate(end))
              }
            )
            .asLegacyScreen()
        }

      }
    // The whole flow always occupies the CARD layer, whichever of the four screens is shown.
    return screen.toPosLayer(PosLayering.CARD)
  }

  /**
   * Persistence is delegated to the state, which must stay readable by fromByteString in
   * initialState.
   */
  override fun snapshotState(state: EditRecurringState): Snapshot {
    return state.takeSnapshot()
  }

  /**
   * One sealed type covers every screen's events, so apply branches on the concrete action and
   * reads or casts the state to match.
   */
  sealed class Action : WorkflowAction<RecurrenceInfo, EditRecurringState, RecurringScheduleWorkflowOutput>() {

    override fun Updater.apply() {
      when (this@Action) {
        is FinishEditing -> {
          // Output comes from the action's own recurrenceInfo, not from this.state, and the state
          // is left unchanged.
          setOutput(RecurringScheduleWorkflowOutput.Converter.rRuleToOutput(recurrenceInfo.recurrenceRule))
        }
        // Screen switches rebuild the target state from the current recurrenceInfo alone, so only
        // the info carries over between screens.
        UpdateEnd -> this.state = Ends(this.state.recurrenceInfo)
        EditRepeatEvery -> this.state = RepeatEvery(this.state.recurrenceInfo)
        is ChangeFrequency -> {
          // Turning recurrence on restores cachedRecurrenceRule and turning it off nulls the rule;
          // copy keeps the cache, so off then on brings back the same cached rule.
          val state = (this.state as Frequency)
          this.state =
            if (isRecurring) {
              state.copy(
                recurrenceInfo = state.recurrenceInfo.copy(
                    recurrenceRule = state.cachedRecurrenceRule
                )
              )
            } else {
              state.copy(
                recurrenceInfo = state.recurrenceInfo.copy(
                    recurrenceRule = null
                )
              )
            }
        }
        FinishEditingRepeatEvery -> {
          // Returning from the interval screen rebuilds a fresh Frequency state around the edited
          // info.
          this.state = Frequency(this.state.recurrenceInfo)
        }
        is UpdateIntervalUnit -> {
          // Despite its name, the local recurrenceInfo is the rule itself; the !! requires a rule
          // to exist, which holds only if recurrence was left on before opening this screen.
          val state = (this.state as RepeatEvery)
          val recurrenceInfo = state.recurrenceInfo.recurrenceRule!!
          this.state =
            state.copy(
              recurrenceInfo = state.recurrenceInfo.copy(
                  recurrenceRule = recurrenceInfo.changeInterval(
                      recurrenceInfo.frequency.changeUnit(intervalUnit)
                  )
              )
            )
        }
        is UpdateInterval -> {
          // Only the interval count changes, for example picking 2 keeps the current unit and sets
          // the interval to 2 of it.
          val state = (this.state as RepeatEvery)
          val recurrenceInfo = state.recurrenceInfo.recurrenceRule!!
          this.state =
            state.copy(
              recurrenceInfo = state.recurrenceInfo.copy(
                  recurrenceRule = recurrenceInfo.changeInterval(
                      recurrenceInfo.frequency.changeInterval(interval)
                  )
              )
            )
        }
        FinishEditingEnd -> {
          // Back from the end screen keeps the chosen end condition and returns to the frequency
          // screen.
          this.state = Frequency(this.state.recurrenceInfo)
        }
        UpdateEndToNever -> {
          // Clears any end condition, leaving cachedCount untouched so a later switch to a count
          // can restore it.
          val state = (this.state as Ends)
          val recurrenceInfo = state.recurrenceInfo.recurrenceRule!!
          this.state =
            state.copy(
              recurrenceInfo = state.recurrenceInfo.copy(
                  recurrenceRule = recurrenceInfo.endNever()
              )
            )
        }
        UpdateEndDate -> {
          // No rule change happens here; the date is set later by ChangeEndDate on the date
          // screen.
          this.state = EndsDate(this.state.recurrenceInfo)
        }
        ChangeToEndNumber -> {
          // Reuses the last remembered count, so choosing never and then number again restores the
          // earlier number instead of resetting it.
          val state = (this.state as Ends)
          val recurrenceInfo = state.recurrenceInfo.recurrenceRule!!
          this.state =
            state.copy(
              recurrenceInfo = state.recurrenceInfo.copy(
                  recurrenceRule = recurrenceInfo.endCount(
                      state.cachedCount
                  )
              )
            )
        }
        is UpdateNumber -> {
          // Picking 5 sets the rule to end after 5 and caches 5, which ChangeToEndNumber reads if
          // the user switches away and back within this Ends state.
          val state = (this.state as Ends)
          val recurrenceInfo = state.recurrenceInfo.recurrenceRule!!
          this.state =
            state.copy(
              recurrenceInfo = state.recurrenceInfo.copy(
                  recurrenceRule = recurrenceInfo.endCount(
                      number
                  )
              ),
              cachedCount = number
            )
        }
        FinishEditingEndDate -> {
          // Back from the date screen builds a new Ends state from the info, so a count cached in
          // the previous Ends state is not copied across.
          this.state = Ends(this.state.recurrenceInfo)
        }
        is ChangeEndDate -> {
          // Setting a date keeps the user on the date screen; leaving it is a separate
          // FinishEditingEndDate action.
          val state = (this.state as EndsDate)
          val recurrenceInfo = state.recurrenceInfo.recurrenceRule!!
          this.state =
            state.copy(
              recurrenceInfo = state.recurrenceInfo.copy(
                  recurrenceRule = recurrenceInfo.endDate(
                      date
                  )
              )
            )
        }
      }
    }

    /**
     * Carries its own recurrenceInfo so the emitted output matches what the frequency screen
     * rendered.
     */
    data class FinishEditing(val recurrenceInfo: RecurrenceInfo) : Action()

    /**
     * True restores the cached rule and false removes the rule.
     */
    data class ChangeFrequency(val isRecurring: Boolean) : Action()

    object EditRepeatEvery : Action()
    object UpdateEnd : Action()

    object FinishEditingRepeatEvery : Action()
    /**
     * Only the unit of the interval changes; the count is kept.
     */
    data class UpdateIntervalUnit(val intervalUnit: RecurrenceInterval.IntervalUnit) : Action()
    data class UpdateInterval(val interval: Int) : Action()

    object FinishEditingEnd : Action()
    object UpdateEndToNever : Action()
    object UpdateEndDate : Action()
    object ChangeToEndNumber : Action()
    /**
     * Number is both applied to the rule and remembered as the cached count.
     */
    data class UpdateNumber(val number: Int) : Action()

    object FinishEditingEndDate : Action()
    /**
     * The date becomes the rule's end date while the date screen stays open.
     */
    data class ChangeEndDate(val date: Date) : Action()
  }

  companion object {
    /**
     * Date() is evaluated once, when the companion object is initialized, so startDate holds that
     * moment rather than the time of each use.
     */
    internal val IGNORED_PROPS = RecurrenceInfo(
        recurrenceRule = null,
        startDate = Date(),
        isSeriesActive = false
    )
  }
}
