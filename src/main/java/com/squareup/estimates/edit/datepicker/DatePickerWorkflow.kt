/*
 * Shows a card-layer date picker built from the given options and remembers the chosen option plus
 * an editable custom day count. Text edits and option taps only update state; the close click
 * emits a single day count as output. State comes from a snapshot when one exists and is stored as
 * a parcelable snapshot.
 */
package com.squareup.estimates.edit.datepicker

import android.os.Parcelable
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import kotlinx.parcelize.Parcelize

object DatePickerWorkflow :
    StatefulWorkflow<DatePickerWorkflow.Props, DatePickerWorkflow.State, Long, Map<PosLayering, Screen<*, *>>>() {

  /**
   * Inclusive bounds for the typed custom day count, used for clamping edits.
   */
  val CUSTOM_DAYS_RANGE = 0L..999L

  val DEFAULT_CUSTOM_DAYS = CUSTOM_DAYS_RANGE.first

  data class Props(
    val title: TextModel<CharSequence>,
    val helperMessage: TextModel<CharSequence>?,
    val dateOptions: List<DateOption>,
    val initialSelection: DateOption = dateOptions.first()
  )

  override fun initialState(
    props: Props,
    snapshot: Snapshot?
  ): State {
    /**
     * Without a snapshot, the custom count starts from the first Custom option's days, or 0 when
     * no Custom option is listed.
     */
    return snapshot?.toParcelable<State>() ?: State(
        selectedDateOption = props.initialSelection,
        customOptionDays = props.dateOptions.filterIsInstance<DateOption.Custom>().firstOrNull()
            ?.days
            ?: DEFAULT_CUSTOM_DAYS
    )
  }

  override fun snapshotState(state: State) = state.toSnapshot()

  override fun render(
    renderProps: Props,
    renderState: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return DatePickerScreen(
        dateOptions = renderProps.dateOptions,
        selectedDateOption = renderState.selectedDateOption,
        title = renderProps.title,
        helperMessage = renderProps.helperMessage,
        customDaysText = context.renderEditText1(
            renderState.customOptionDays.toString()
        ) {
          action {
            // Unparseable input falls back to the lowest allowed value; parsed input is clamped.
            state = state.copy(
                customOptionDays = it.toLongOrNull()?.coerceIn(CUSTOM_DAYS_RANGE)
                    ?: CUSTOM_DAYS_RANGE.first
            )
          }
        },
        dateOptionSelected = {
          context.actionSink.send(action {
            // Selecting an option only changes state; nothing is emitted until close.
            state = state.copy(selectedDateOption = it)
          })
        },
        closeClicked = {
          context.actionSink.send(action {
            // A Relative option reports its own fixed days, while Custom reports the edited count,
            // so typing "1500" then closing emits 999.
            val days = when (val selectedOption = state.selectedDateOption) {
              is DateOption.Relative -> selectedOption.days
              is DateOption.Custom -> state.customOptionDays
            }
            setOutput(days)
          })
        }
    )
        .asLegacyScreen()
        .toPosLayer(PosLayering.CARD)
  }

  /**
   * Parcelable lets the state round-trip through toSnapshot and toParcelable.
   */
  @Parcelize
  data class State(
    val selectedDateOption: DateOption,
    val customOptionDays: Long
  ) : Parcelable
}
