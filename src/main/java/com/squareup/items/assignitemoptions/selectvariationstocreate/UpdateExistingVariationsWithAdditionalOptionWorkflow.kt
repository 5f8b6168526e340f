/*
 * Tracks which option value is chosen for an item's existing variations and reports the full
 * chosen value when the user exits. The state starts from the props' selected value id unless a
 * parcelled state can be restored from the snapshot, and snapshotState writes it back with
 * toSnapshot. Render shows one screen as a card over a sheet. Taps send ValueSelected, which
 * replaces the state via valueSelected. Exit looks up the stored id among the option values and
 * emits the match as output.
 */
package com.squareup.items.assignitemoptions.selectvariationstocreate

import android.os.Parcel
import com.squareup.cogs.itemoptions.ItemOptionValue
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.items.assignitemoptions.selectvariationstocreate.UpdateExistingVariationsWithAdditionalOptionState.OptionValueList
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * A workflow for selecting an additional option value for the existing variations of an item.
 */
class UpdateExistingVariationsWithAdditionalOptionWorkflow @Inject constructor(
) : StatefulWorkflow<
  UpdateExistingVariationsWithAdditionalOptionProps,
  UpdateExistingVariationsWithAdditionalOptionState,
  UpdateExistingVariationsWithAdditionalOptionOutput,
  @JvmSuppressWildcards Map<PosLayering, Screen<*, *>>>() {

  /**
   * With no snapshot or an empty one, a fresh OptionValueList preselects
   * props.selectedOptionValue.
   */
  override fun initialState(
    props: UpdateExistingVariationsWithAdditionalOptionProps,
    snapshot: Snapshot?
  ): UpdateExistingVariationsWithAdditionalOptionState =
    // Restore the state parcelled into a non-empty snapshot, if any.
    snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // unmarshall leaves the read position at the end of the data, so it must be rewound before
        // reading or nothing would be found.
        parcel.setDataPosition(0)
        // The non-null assertion throws if the parcel holds a null instead of a state.
        val restored = parcel.readParcelable<UpdateExistingVariationsWithAdditionalOptionState>(
          Snapshot::class.java.classLoader
        )!!
        // The parcel goes back to the pool only after the state has been read out of it.
        parcel.recycle()
        restored
      }
      ?: OptionValueList(selectedValueId = props.selectedOptionValue.valueId)

  override fun render(
    renderProps: UpdateExistingVariationsWithAdditionalOptionProps,
    renderState: UpdateExistingVariationsWithAdditionalOptionState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val actionSink = context.actionSink
    return when (renderState) {
      is OptionValueList -> {
        // Exit captures the option values of this render, so the lookup on exit searches the same
        // list the screen displayed.
        UpdateExistingVariationsWithAdditionalOptionScreen(
          optionValueSelections = renderProps.optionValues,
          selectedValueId = renderState.selectedValueId,
          onOptionValueSelected = { actionSink.send(Action.ValueSelected(it)) },
          onExit = { actionSink.send(Action.Exit(renderProps.optionValues)) }
        )
          .asLegacyScreen()
          .toPosLayer(PosLayering.CARD_OVER_SHEET)
      }
    }
  }

  override fun snapshotState(
    state: UpdateExistingVariationsWithAdditionalOptionState
  ): Snapshot = state.toSnapshot()

  sealed class Action :
    WorkflowAction<
        UpdateExistingVariationsWithAdditionalOptionProps,
        UpdateExistingVariationsWithAdditionalOptionState,
        UpdateExistingVariationsWithAdditionalOptionOutput>() {

    data class ValueSelected(
      val selectedValueId: String
    ) : Action() {
      override fun Updater.apply() {
        // valueSelected yields the next state, and assigning it is what makes the new selection
        // render.
        state = state.valueSelected(selectedValueId)
      }
    }

    data class Exit(
      val availableValues: List<ItemOptionValue>
    ) : Action() {
      override fun Updater.apply() {
        // The stored id must match one of the given values, or first throws
        // NoSuchElementException.
        val selectedValue = availableValues.first { it.valueId == state.selectedValueId }
        setOutput(UpdateExistingVariationsWithAdditionalOptionOutput(selectedValue))
      }
    }
  }
}
