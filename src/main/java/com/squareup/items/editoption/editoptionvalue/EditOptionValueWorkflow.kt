/*
 * Drives editing of one option value. State starts from a restored snapshot or from the props'
 * name and color. Render turns that state into a card layered over a sheet. Typing in either field
 * replaces that part of the state. Back and delete end the edit by emitting an output. The state
 * is saved as a parcelable snapshot, so edits survive restoration.
 */
package com.squareup.items.editoption.editoptionvalue

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

internal class EditOptionValueWorkflow @Inject constructor() :
  StatefulWorkflow<EditOptionValueProps, EditOptionValue, EditOptionValueOutput, Map<PosLayering, Screen<*, *>>>() {

  override fun initialState(
    props: EditOptionValueProps,
    snapshot: Snapshot?
  ): EditOptionValue {
    // A saved snapshot takes priority over props, so a restored edit keeps the user's unsaved text
    // instead of resetting to the incoming values.
    return snapshot?.toParcelable<EditOptionValue>()
        ?: EditOptionValue(
            name = props.name,
            color = props.color
        )
  }

  override fun render(
    props: EditOptionValueProps,
    state: EditOptionValue,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val sink = context.actionSink
    val optionInfo = props.optionInfo
    // A null display name becomes empty. For example, option name "Size" alone gives the title
    // "Size", while display name "Shirt size" gives "Size (Shirt size)".
    val optionDisplayName = optionInfo.optionDisplayName ?: ""
    val optionYesName = optionInfo.optionName
    // The display name, if any, is appended in parentheses after the option name.
    val optionParenDisplayName =
      if (optionDisplayName.isEmpty()) {
        ""
      } else {
        " ($optionDisplayName)"
      }
    // Delete is shown only when the value is not new. Back sends SaveOptionValue, so leaving the
    // card reports the current name and color.
    return EditOptionValueScreen(
        context.renderEditText1(
            state.name,
            "OptionValueNameField"
        ) { Action.ChangeOptionValueName(it) },
        context.renderEditText1(
            state.color,
            "OptionValueColorField"
        ) { Action.ChangeOptionValueColor(it) },
        "$optionYesName$optionParenDisplayName",
        !props.isNew,
        { sink.send(Action.ChangeOptionValueColor(it)) },
        { sink.send(Action.SaveOptionValue) },
        { sink.send(Action.DeleteOptionValue) }
    ).asLegacyScreen().toPosLayer(PosLayering.CARD_OVER_SHEET)
  }

  override fun snapshotState(state: EditOptionValue): Snapshot = state.toSnapshot()

  sealed class Action : WorkflowAction<EditOptionValueProps, EditOptionValue,
      EditOptionValueOutput>() {
    // Emits the name and color currently in state and leaves the state itself unchanged.
    object SaveOptionValue : Action() {
      override fun Updater.apply() {
        setOutput(
            EditOptionValueOutput.OptionValueChanged(
                newName = state.name,
                newColor = state.color
            )
        )
      }
    }

    object DeleteOptionValue : Action() {
      override fun Updater.apply() {
        setOutput(EditOptionValueOutput.OptionValueDeleted)
      }
    }

    data class ChangeOptionValueName(val newName: String) : Action() {
      override fun Updater.apply() {
        state = state.copy(name = newName)
      }
    }

    data class ChangeOptionValueColor(val newColor: String) : Action() {
      override fun Updater.apply() {
        state = state.copy(color = newColor)
      }
    }
  }
}
