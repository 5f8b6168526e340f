/*
 * Lets the user choose which option-value combinations become new variations. The initial state
 * comes from a saved snapshot or, failing that, from combinations generated by the props'
 * assignment engine, with only the leading entries preselected. Render turns each state into
 * layered screens: the selectable list, a child workflow for picking a different value to extend
 * with, or the list under a limit-warning dialog. Screen callbacks send Actions that either
 * replace the state or emit an output (cancel, or the chosen combinations), and the state is saved
 * and restored through a parcelable snapshot.
 */
package com.squareup.items.assignitemoptions.selectvariationstocreate

import com.squareup.cogs.itemoptions.ItemOptionValue
import com.squareup.cogs.itemoptions.toItemOptionValue
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.items.assignitemoptions.selectvariationstocreate.SelectVariationsToCreateState.ExtendValueSelection
import com.squareup.items.assignitemoptions.selectvariationstocreate.SelectVariationsToCreateState.SelectVariations
import com.squareup.items.assignitemoptions.selectvariationstocreate.SelectVariationsToCreateState.WarnVariationNumberLimit
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

class SelectVariationsToCreateWorkflow @Inject constructor(
  private val updateExistingWorkflow: UpdateExistingVariationsWithAdditionalOptionWorkflow
) : StatefulWorkflow<
  SelectVariationsToCreateProps,
  SelectVariationsToCreateState,
  SelectVariationsToCreateOutput,
  Map<PosLayering, Screen<*, *>>>() {

  override fun initialState(
    props: SelectVariationsToCreateProps,
    snapshot: Snapshot?
  ): SelectVariationsToCreateState {
    // A restored snapshot takes priority, so combinations are only generated when no snapshot
    // exists, such as on a first start.
    return snapshot?.toParcelable<SelectVariationsToCreateState>() ?: run {
      val itemCombinations = props.assignmentEngine.generateCombinations(
        props.optionValueToExtend?.idPair
      )
      // Example: with 5 combinations and a max of 3, indices 0, 1 and 2 start selected and 3 and 4
      // do not; because 5 > 3, the list is then wrapped in WarnVariationNumberLimit.
      val optionValueCombinationSelections = itemCombinations.mapIndexed { idx, combination ->
        val variationName =
          props.assignmentEngine.generateVariationNameWithOptionValueCombination(combination)
        // Only the first maxNumberOfCombinationsToSelect combinations start out selected.
        val isSelected = idx < props.maxNumberOfCombinationsToSelect
        OptionValueCombinationSelection(variationName, isSelected, combination)
      }
      val selectVariations = SelectVariationsToCreateState.SelectVariations(
          props.optionValueToExtend, optionValueCombinationSelections)

      when {
        // The comparison is strict, so having exactly the max number of combinations skips the
        // warning and opens the list directly.
        itemCombinations.size > props.maxNumberOfCombinationsToSelect -> WarnVariationNumberLimit(
            selectVariations)
        else -> selectVariations
      }
    }
  }

  override fun render(
    renderProps: SelectVariationsToCreateProps,
    renderState: SelectVariationsToCreateState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val actionSink = context.actionSink

    return when (renderState) {
      is SelectVariations ->
        toSelectVariationsToCreateScreen(renderState, renderProps, actionSink)
            .asLegacyScreen()
            .toPosLayer(PosLayering.CARD_OVER_SHEET)
      is ExtendValueSelection -> {
        // The extend-value state is only meaningful with a value to replace; a null here throws
        // IllegalStateException instead of rendering the child.
        val optionValueToExtend = checkNotNull(renderState.optionValueToExtend) {
          "We must already have an optionValueToExtend to choose a new value"
        }
        // The child gets the values already in use for the same option as the value being
        // extended; if the engine has no entry for that option id, rendering throws.
        val itemOptionValuesInUse =
            checkNotNull(renderProps.assignmentEngine
                .itemOptionValuesInUseByOptionIds[optionValueToExtend.optionId]) {
              "optionValueToExtend must be in engine"
            }.map { it.toItemOptionValue() }

        context.renderChild(
            updateExistingWorkflow,
            UpdateExistingVariationsWithAdditionalOptionProps(
                optionValueToExtend,
                itemOptionValuesInUse
            )
        ) { output ->
          val optionValueCombinationSelections =
            if (output.selection == renderState.optionValueToExtend) {
              renderState.optionValueCombinationSelections
            } else {
              renderProps.assignmentEngine
                  .generateCombinations(output.selection.idPair)
                  .mapIndexed { idx, combination ->
                    val variationName =
                        renderProps.assignmentEngine
                            .generateVariationNameWithOptionValueCombination(combination)
                    val isSelected = idx < renderProps.maxNumberOfCombinationsToSelect
                    OptionValueCombinationSelection(variationName, isSelected, combination)
                  }
            }

          Action.BackToListWithNewExtendValue(output.selection, optionValueCombinationSelections)
        }
      }

      is WarnVariationNumberLimit -> {
        // The dialog's dismiss callback is the only input handled in this state; it unwraps the
        // list state that lies underneath.
        val warnDialogScreen = WarnVariationNumberLimitScreen(
          renderProps.numberOfExistingVariations
        ) {
          actionSink.send(Action.DismissVariationNumberLimitWarning)
        }
            .asLegacyScreen()
        // Passing a null sink makes every callback on the list beneath the dialog a no-op until
        // the warning is dismissed.
        val selectVariationsScreen = toSelectVariationsToCreateScreen(
            renderState = renderState.selectVariations, props = renderProps, actionSink = null)
            .asLegacyScreen()

        // Only these two layers are filled; the list stays visible under the dialog.
        PosLayering.partial(
            PosLayering.CARD_OVER_SHEET to selectVariationsScreen,
            PosLayering.DIALOG to warnDialogScreen
        )
      }
    }
  }

  /**
   * Pairs with the toParcelable call in initialState, so every state type must survive a
   * parcelable round trip.
   */
  override fun snapshotState(state: SelectVariationsToCreateState): Snapshot = state.toSnapshot()

  /**
   * Each callback uses a safe call on the sink, which is how a null sink disables all list input
   * without building a separate screen.
   */
  private fun toSelectVariationsToCreateScreen(
    renderState: SelectVariations,
    props: SelectVariationsToCreateProps,
    actionSink: Sink<Action>?
  ): SelectVariationsToCreateScreen =
      SelectVariationsToCreateScreen(
          itemName = props.itemName,
          nameOfValueUsedToExtendExistingVariations = renderState.optionValueToExtend?.name,
          optionValueCombinationSelections = renderState.optionValueCombinationSelections,
          showBackArrowInActionBar = props.isIncremental,
          onCancel = { actionSink?.send(Action.Cancel) },
          onDone = {
            actionSink?.send(Action.Create(
                renderState.optionValueCombinationSelections,
                renderState.optionValueToExtend
            ))
          },
          onCombinationSelectionChanged = { name, isSelected ->
            actionSink?.send(Action.ChangeCombinationSelection(name, isSelected))
          },
          onAllCombinationsSelectionChanged = {
            actionSink?.send(Action.ChangeAllCombinationSelection(it))
          },
          onExtendVariationValueTapped = { actionSink?.send(Action.ChooseNewExtendValue) },
          maxNumberOfCombinationsToSelect = props.maxNumberOfCombinationsToSelect)

  /**
   * Actions either set an output for the parent or replace the state; none does both.
   */
  sealed class Action :
      WorkflowAction<SelectVariationsToCreateProps, SelectVariationsToCreateState, SelectVariationsToCreateOutput>() {
    object Cancel : Action() {
      override fun Updater.apply() {
        setOutput(SelectVariationsToCreateOutput.CancelSelection)
      }
    }

    data class Create(
      val optionValueCombinationSelections: List<OptionValueCombinationSelection>,
      val optionValueToExtend: ItemOptionValue?
    ) : Action() {
      override fun Updater.apply() {
        // Only rows still marked selected are emitted, along with the extend value's id pair, or
        // null when no value is being extended.
        setOutput(SelectVariationsToCreateOutput.VariationsToCreateSelected(
            optionValueCombinationSelections.filter { it.isSelected }
                .map { it.combination },
            optionValueToExtend?.idPair
        ))
      }
    }

    data class ChangeCombinationSelection(val combinationName: String, val isSelected: Boolean) :
        Action() {
      override fun Updater.apply() {
        // The cast assumes the list state; if this arrives in any other state it throws
        // ClassCastException.
        state = with(SelectVariationsToCreateState) {
          (state as SelectVariations).changeCombinationSelection(combinationName, isSelected)
        }
      }
    }

    data class ChangeAllCombinationSelection(val isSelected: Boolean) : Action() {
      override fun Updater.apply() {
        state = with(SelectVariationsToCreateState) {
          (state as SelectVariations).changeAllCombinationSelection(isSelected)
        }
      }
    }

    object ChooseNewExtendValue : Action() {
      override fun Updater.apply() {
        // Unlike the selection actions, this guards with check so a wrong state fails with a
        // readable message before the cast.
        check(state is SelectVariations) {
          "Can only move to ChooseNewExtendValue from SelectVariations"
        }

        state = with(SelectVariationsToCreateState) {
          (state as SelectVariations).chooseNewExtendValue()
        }
      }
    }

    data class BackToListWithNewExtendValue(
      val selection: ItemOptionValue,
      val newCombinations: List<OptionValueCombinationSelection>
    ) : Action() {
      override fun Updater.apply() {
        // Replaces the whole state, so any warning or extend-value wrapper is dropped and the list
        // shows the new value's combinations.
        state = SelectVariations(
            optionValueToExtend = selection,
            optionValueCombinationSelections = newCombinations)
      }
    }

    object DismissVariationNumberLimitWarning : Action() {
      override fun Updater.apply() {
        // The cast assumes the warning state; this is the only exit from it, and the wrapped list
        // keeps its original preselections.
        state = (state as WarnVariationNumberLimit).selectVariations
      }
    }
  }
}
