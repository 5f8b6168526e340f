/*
 * Guides the user through changing option values in up to two steps: reviewing the variations that
 * will be deleted, then choosing the variations to create, with each step rendered by a child
 * workflow. The state is either ReviewDeletes or Create, and the starting state is ReviewDeletes
 * whenever the props have deletes. Each child's output becomes an Action that either moves between
 * the two states or ends the flow with a Cancel or Confirm output. The state is parceled into the
 * snapshot and read back in initialState.
 */
package com.squareup.items.assignitemoptions.changeoptionvalues

import android.os.Parcel
import com.squareup.container.PosLayering
import com.squareup.items.assignitemoptions.changeoptionvalues.ChangeOptionValuesState.Create
import com.squareup.items.assignitemoptions.changeoptionvalues.ChangeOptionValuesState.ReviewDeletes
import com.squareup.items.assignitemoptions.changeoptionvalues.ChangeOptionValuesWorkflow.Action.CancelDeletion
import com.squareup.items.assignitemoptions.changeoptionvalues.ChangeOptionValuesWorkflow.Action.CancelSelectVariations
import com.squareup.items.assignitemoptions.changeoptionvalues.ChangeOptionValuesWorkflow.Action.Delete
import com.squareup.items.assignitemoptions.getNumberOfExistingVariations
import com.squareup.items.assignitemoptions.selectvariationstocreate.SelectVariationsToCreateOutput.CancelSelection
import com.squareup.items.assignitemoptions.selectvariationstocreate.SelectVariationsToCreateOutput.VariationsToCreateSelected
import com.squareup.items.assignitemoptions.selectvariationstocreate.SelectVariationsToCreateProps
import com.squareup.items.assignitemoptions.selectvariationstocreate.SelectVariationsToCreateWorkflow
import com.squareup.shared.catalog.engines.itemoptionassignment.ItemOptionAssignmentEngine
import com.squareup.shared.catalog.engines.itemoptionassignment.OptionValueCombination
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

internal class ChangeOptionValuesWorkflow @Inject constructor(
  private val reviewVariationsToDeleteWorkflow: ReviewVariationsToDeleteWorkflow,
  private val selectVariationsToCreateWorkflow: SelectVariationsToCreateWorkflow
) : StatefulWorkflow<ChangeOptionValuesProps, ChangeOptionValuesState, ChangeOptionValuesOutput,
    Map<PosLayering, Screen<*, *>>>() {

  /**
   * A non-empty snapshot wins over the props; otherwise the props choose the step, and props with
   * nothing to delete or create are rejected with an exception.
   */
  override fun initialState(
    props: ChangeOptionValuesProps,
    snapshot: Snapshot?
  ): ChangeOptionValuesState =
    snapshot?.bytes()
        ?.takeIf { it.size > 0 }
        ?.let { bytes ->
          // Restores the state parceled by snapshotState.
          val parcel = Parcel.obtain()
          val byteArray = bytes.toByteArray()
          // Unmarshalling leaves the read position at the end of the data, so the next line must
          // rewind it before the state can be read.
          parcel.unmarshall(byteArray, 0, byteArray.size)
          parcel.setDataPosition(0)
          val restored =
            parcel.readParcelable<ChangeOptionValuesState>(Snapshot::class.java.classLoader)!!
          parcel.recycle()
          restored
        } ?: when {
      // Deletes are checked first, so when both apply the user reviews deletions before selecting
      // creations.
      props.hasDeletes() -> ReviewDeletes
      props.hasSelectionsToMake() -> Create(props.assignmentEngine.getNumberOfExistingVariations())
      else -> throw IllegalArgumentException(
          "ChangeOptionValuesWorkflow should only be used if there are variations to be created " +
              "or deleted."
      )
    }

  override fun render(
    renderProps: ChangeOptionValuesProps,
    renderState: ChangeOptionValuesState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (renderState) {
      is ReviewDeletes -> {
        // Each variation to delete is turned into a display name built from its option value
        // combination, and the code assumes every item is an OptionValueCombination.
        val variationsToDelete = renderProps.assignmentEngine.findAllVariationsToDelete()
            .map { optionValues ->
              renderProps.assignmentEngine.generateVariationNameWithOptionValueCombination(
                  optionValues as OptionValueCombination
              )
            }
        context.renderChild(
            reviewVariationsToDeleteWorkflow,
            ReviewVariationsToDeleteProps(variationsToDelete)
        ) { output ->
          when (output) {
            is ReviewVariationsToDeleteOutput.Confirm ->
              Delete(renderProps.hasSelectionsToMake(), renderProps.assignmentEngine)
            is ReviewVariationsToDeleteOutput.Cancel -> CancelDeletion
          }
        }
      }
      is Create -> {
        // The existing-variation count comes from the Create state, not from the engine at render
        // time.
        context.renderChild(
            selectVariationsToCreateWorkflow,
            SelectVariationsToCreateProps(
                renderProps.itemName, renderProps.assignmentEngine,
                renderState.numberOfExistingVariations, renderProps.optionValueToExtend, true
            )
        ) { output ->
          when (output) {
            is VariationsToCreateSelected -> Action.Confirm(output)
            is CancelSelection -> CancelSelectVariations(renderProps.hasDeletes())
          }
        }
      }
    }
  }

  override fun snapshotState(state: ChangeOptionValuesState): Snapshot {
    return state.toSnapshot()
  }

  sealed class Action : WorkflowAction<ChangeOptionValuesProps, ChangeOptionValuesState,
      ChangeOptionValuesOutput>() {

    /**
     * Cancelling the review ends the whole flow, even if creations were still pending.
     */
    object CancelDeletion : Action() {
      override fun Updater.apply() {
        setOutput(ChangeOptionValuesOutput.Cancel)
      }
    }

    /**
     * For example, with both deletes and creates, confirming the review leads to Create, and
     * cancelling there returns to ReviewDeletes instead of leaving.
     */
    data class CancelSelectVariations(val hasDeletes: Boolean) : Action() {
      override fun Updater.apply() {
        if (hasDeletes) {
          state = ReviewDeletes
        } else {
          setOutput(ChangeOptionValuesOutput.Cancel)
        }
      }
    }

    data class Delete(
      val hasCreates: Boolean,
      val engine: ItemOptionAssignmentEngine
    ) : Action() {
      /**
       * The existing-variation count is taken from the engine when the action runs. If nothing is
       * to be created, the flow confirms with no selection.
       */
      override fun Updater.apply() {
        if (hasCreates) {
          state = Create(engine.getNumberOfExistingVariations())
        } else {
          setOutput(ChangeOptionValuesOutput.Confirm())
        }
      }
    }

    data class Confirm(
      val selection: VariationsToCreateSelected
    ) : Action() {
      /**
       * The child's selection is passed up unchanged inside the Confirm output.
       */
      override fun Updater.apply() {
        setOutput(ChangeOptionValuesOutput.Confirm(selection))
      }
    }
  }
}
