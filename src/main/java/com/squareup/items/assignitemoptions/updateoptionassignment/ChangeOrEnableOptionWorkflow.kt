/*
 * Drives the change or enabling of one item option's value selection as a two-step flow: a
 * value-picking step, then an optional step for confirming how existing variations change. The
 * state is either SelectOptionValues, which renders SelectOptionValuesWorkflow, or
 * UpdateVariations, which renders ChangeOptionValuesWorkflow and keeps the earlier select state so
 * the user can go back. Child outputs become Action subclasses that call the
 * ItemOptionAssignmentEngine passed in props and end with Canceled or Done. Incremental updates
 * change the engine, while non-incremental ones only report the result. State is saved as
 * Parcelable bytes in the snapshot and read back on restore.
 */
package com.squareup.items.assignitemoptions.updateoptionassignment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.cogs.itemoptions.ItemOption
import com.squareup.cogs.itemoptions.ItemOptionValue
import com.squareup.container.PosLayering
import com.squareup.items.assignitemoptions.changeoptionvalues.ChangeOptionValuesOutput
import com.squareup.items.assignitemoptions.changeoptionvalues.ChangeOptionValuesProps
import com.squareup.items.assignitemoptions.changeoptionvalues.ChangeOptionValuesWorkflow
import com.squareup.items.assignitemoptions.selectoptionvalues.OptionValueSelection
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesOutput
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesProps
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesWorkflow
import com.squareup.items.assignitemoptions.selectvariationstocreate.SelectVariationsToCreateOutput
import com.squareup.shared.catalog.engines.itemoptionassignment.ItemOptionAssignmentEngine
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Orchestrates updates to a single option assignment.
 */
class ChangeOrEnableOptionWorkflow @Inject internal constructor(
  private val selectOptionValuesWorkflow: SelectOptionValuesWorkflow,
  private val changeOptionValuesWorkflow: ChangeOptionValuesWorkflow
) :
  StatefulWorkflow<ChangeOrEnableOptionProps, ChangeOrEnableOptionState, ChangeOrEnableOptionOutput,
    Map<PosLayering, Screen<*, *>>>() {

  /**
   * Restores the state from the snapshot when it has bytes. Otherwise it starts picking values
   * with every value of the option listed. If originalSelectedValues is empty, every value starts
   * selected. If it holds values A and C of A, B, C, only A and C start selected.
   */
  override fun initialState(
    props: ChangeOrEnableOptionProps,
    snapshot: Snapshot?
  ): ChangeOrEnableOptionState {
    // An empty or missing snapshot falls through the elvis operator to a fresh SelectOptionValues
    // state.
    return snapshot?.bytes()?.takeIf { it.size > 0 }
        ?.let { bytes ->
          Parcel.obtain()
              .run {
                val arr = bytes.toByteArray()
                unmarshall(arr, 0, arr.size)
                // Unmarshalling leaves the parcel position at the end, so it must be rewound
                // before reading or no data would be read.
                setDataPosition(0)
                // The !! throws if the parcel holds null, and the cast throws if the saved object
                // is not a ChangeOrEnableOptionState.
                val state =
                  readParcelable<Parcelable>(Snapshot::class.java.classLoader)!! as ChangeOrEnableOptionState
                // The parcel goes back to the pool only after the state has been read out of it.
                recycle()
                state
              }
        }
      ?: ChangeOrEnableOptionState.SelectOptionValues(initialValueSelections = props.option.allValues.map {
        OptionValueSelection(
          optionValue = it,
          isSelected = if (props.originalSelectedValues.isNotEmpty()) {
            // Values are matched by valueId, not by object equality.
            props.originalSelectedValues.any { value -> value.valueId == it.valueId }
          } else {
            true
          }
        )
      })
  }

  override fun render(
    renderProps: ChangeOrEnableOptionProps,
    renderState: ChangeOrEnableOptionState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The state type alone picks which child screen is shown, and each child's outputs are mapped
    // to the actions below.
    return when (renderState) {
      is ChangeOrEnableOptionState.SelectOptionValues -> {
        // alreadyAssigned tells the child whether the option is already on the item (isChange) or
        // is being newly enabled.
        context.renderChild(
            child = selectOptionValuesWorkflow,
            props = SelectOptionValuesProps(
                option = renderProps.option,
                optionValueSelections = renderState.initialValueSelections,
                originalSelectValues = renderProps.originalSelectedValues,
                alreadyAssigned = renderProps.isChange,
                isIncrementalUpdate = renderProps.isIncrementalUpdate,
                assignmentEngine = renderProps.assignmentEngine
            )
        ) { output ->
          when (output) {
            is SelectOptionValuesOutput.Canceled ->
              Action.Cancel(renderProps.isIncrementalUpdate, assignmentEngine = renderProps.assignmentEngine)
            is SelectOptionValuesOutput.Updated ->
              Action.UpdateValueSelections(
                  isIncrementalUpdate = renderProps.isIncrementalUpdate,
                  isToAssignNewOption = !renderProps.isChange,
                  option = renderProps.option,
                  originalSelectedValues = renderProps.originalSelectedValues,
                  selectedValues = renderProps.currentSelectedValues,
                  assignmentEngine = renderProps.assignmentEngine
              )
            is SelectOptionValuesOutput.RemovedOptionSet -> Action.RemoveOptionSet(
                isIncrementalUpdate = renderProps.isIncrementalUpdate, assignmentEngine = renderProps.assignmentEngine
            )
          }
        }
      }
      is ChangeOrEnableOptionState.UpdateVariations -> {
        // optionValueToExtend is null when the engine did not suggest extending existing
        // variations, and also on the option-removal path.
        context.renderChild(
            child = changeOptionValuesWorkflow,
            props = ChangeOptionValuesProps(
                itemName = renderProps.itemName,
                assignmentEngine = renderProps.assignmentEngine,
                optionValueToExtend = renderState.valueToExtendExistingVariations
            )
        ) { output ->
          when (output) {
            is ChangeOptionValuesOutput.Cancel -> Action.CancelVariationUpdates
            is ChangeOptionValuesOutput.Confirm -> Action.Complete(
                selection = output.selection, assignmentEngine = renderProps.assignmentEngine
            )
          }
        }
      }
    }
  }

  /**
   * Writes the state as Parcelable bytes in the form initialState reads back.
   */
  override fun snapshotState(state: ChangeOrEnableOptionState) = state.toSnapshot()

  sealed class Action :
    WorkflowAction<ChangeOrEnableOptionProps, ChangeOrEnableOptionState, ChangeOrEnableOptionOutput>() {

    // For non-incremental updates the engine is left untouched. For incremental ones the intended
    // options and values are cleared so that no half-made assignment remains.
    internal fun cleanUpAssignmentEngineOnCancel(
      isIncrementalUpdate: Boolean,
      assignmentEngine: ItemOptionAssignmentEngine
    ) {
      if (isIncrementalUpdate) {
        assignmentEngine.cleanUpIntendedOptionsAndValues()
      }
    }

    /**
     * Cleans up the assignment engine for incremental updates and emits
     * [ChangeOrEnableOptionOutput.Canceled].
     */
    data class Cancel(
      val isIncrementalUpdate: Boolean,
      val assignmentEngine: ItemOptionAssignmentEngine
    ) : Action() {
      override fun Updater.apply() {
        cleanUpAssignmentEngineOnCancel(isIncrementalUpdate, assignmentEngine)
        setOutput(ChangeOrEnableOptionOutput.Canceled)
      }
    }

    // Removes the option from the item. Non-incremental updates just report Done. For incremental
    // updates, if the engine says variations would be deleted, the flow moves to the confirmation
    // step instead of finishing.
    data class RemoveOptionSet(
      val isIncrementalUpdate: Boolean,
      val assignmentEngine: ItemOptionAssignmentEngine
    ) : Action() {
      override fun Updater.apply() {
        if (isIncrementalUpdate) {
          if (assignmentEngine.needsToDeleteVariations()) {
            // we need to do another round of the workflow to confirm user wants to get rid of the variations.
            state = ChangeOrEnableOptionState.UpdateVariations(
                null, state as ChangeOrEnableOptionState.SelectOptionValues
            )
            // Returning here emits no output, so the workflow stays alive on the confirmation
            // screen.
            return
          } else {
            // immediately delete and exit.
            assignmentEngine.commitDeletionOfVariationsAndUpdateExistingVariations()
            assignmentEngine.cleanUpIntendedOptionsAndValues()
          }
        }
        setOutput(ChangeOrEnableOptionOutput.Done)
      }
    }

    // Applies a finished value selection. An unchanged selection counts as a cancel. A newly
    // enabled option with exactly one value is applied at once, and any other incremental change
    // goes to the variations confirmation step.
    data class UpdateValueSelections(
      val isIncrementalUpdate: Boolean,
      val isToAssignNewOption: Boolean,
      val option: ItemOption,
      val originalSelectedValues: List<ItemOptionValue>,
      val selectedValues: List<ItemOptionValue>,
      val assignmentEngine: ItemOptionAssignmentEngine
    ) : Action() {
      override fun Updater.apply() {
        // First check if user made any changed or not
        if (originalSelectedValues.size == selectedValues.size &&
            originalSelectedValues.containsAll(selectedValues)
        ) {
          // nothing changed no need to pass on this info.
          cleanUpAssignmentEngineOnCancel(isIncrementalUpdate, assignmentEngine)
          setOutput(
              ChangeOrEnableOptionOutput.Canceled
          )
          return
        }

        if (isIncrementalUpdate) {
          // if toggling an option and only one value is selected then we don't have to go down the rabbit hole of
          // variation changes
          if (isToAssignNewOption && selectedValues.size == 1) {
            assignmentEngine.updateExistingVariationsAndCreateNewVariations(
                selectedValues[0].idPair,
                listOf()
            )
            assignmentEngine.cleanUpIntendedOptionsAndValues()
            setOutput(
                ChangeOrEnableOptionOutput.Done
            )
          } else {
            // Need to check with the user before making any changes re variations.
            state = ChangeOrEnableOptionState.UpdateVariations(
                // If the engine already suggests to extend variations, set the default selection
                defaultValueToExtendExistingVariations(),
                selectOptionValues = (state as ChangeOrEnableOptionState.SelectOptionValues).copy(
                    initialValueSelections =
                      option.allValues.map {
                        OptionValueSelection(
                            optionValue = it, isSelected = selectedValues.any { value -> value.valueId == it.valueId }
                        )
                      }
                )
            )
          }
        } else {
          // Non-incremental updates report Done without touching the engine.
          setOutput(
              ChangeOrEnableOptionOutput.Done
          )
        }
      }

      /**
       * Checks to see whether the assignment engine determined it could add the option associated with this
       * workflow to any variations.
       *
       * @return an [ItemOptionValue] if the associated option should be "extended" to existing variations.
       */
      private fun defaultValueToExtendExistingVariations(): ItemOptionValue? {
        // Asks the engine about this option's id. A true result pre-selects a value for extending
        // existing variations.
        return if (assignmentEngine.shouldAddOptionToExistingVariations(option.id)) {
          // The option used to extend existing variations can be any of the selected values, so just pick the first.
          selectedValues[0]
        } else {
          null
        }
      }
    }

    // Backs out of the confirmation step to the stored select state without emitting output or
    // changing the engine.
    object CancelVariationUpdates : Action() {
      override fun Updater.apply() {
        state = (state as ChangeOrEnableOptionState.UpdateVariations).selectOptionValues
      }
    }

    data class Complete(
      val selection: SelectVariationsToCreateOutput.VariationsToCreateSelected?,
      val assignmentEngine: ItemOptionAssignmentEngine
    ) : Action() {
      /**
       * A null selection skips creating variations, but pending deletions and updates are still
       * committed and the engine is still cleaned up before Done. Variations are created before
       * the commit, and the commit happens before cleanup.
       */
      override fun Updater.apply() {
        if (selection != null) {
          assignmentEngine.updateExistingVariationsAndCreateNewVariations(
              selection.chosenValueUsedToExtendExistingVariations, selection.combinations
          )
        }
        assignmentEngine.commitDeletionOfVariationsAndUpdateExistingVariations()
        assignmentEngine.cleanUpIntendedOptionsAndValues()
        setOutput(ChangeOrEnableOptionOutput.Done)
      }
    }
  }
}
