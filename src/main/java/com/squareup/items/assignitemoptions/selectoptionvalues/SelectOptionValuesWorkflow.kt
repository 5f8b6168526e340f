/*
 * Lets the user pick which values of one item option an item uses: it renders a value list on the
 * card-over-sheet layer and, depending on state, a dialog on top of it. The SelectValues state
 * holds the list, search text and pending new value, and the three dialog states each wrap a
 * SelectValues so the list keeps rendering behind the dialog. Screen callbacks send actions that
 * change the state and also write into the assignment engine passed in props. Save writes new and
 * intended values into the engine before deciding between a warning and an Updated output, and the
 * delete-variation warning is rendered by a child workflow. State is kept across restarts by
 * parcelling it into the snapshot.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import android.os.Parcel
import android.os.Parcelable
import com.squareup.cogs.itemoptions.ItemOptionValue
import com.squareup.cogs.itemoptions.toItemOptionValue
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.CARD_OVER_SHEET
import com.squareup.container.PosLayering.DIALOG
import com.squareup.container.toPosLayer
import com.squareup.items.assignitemoptions.changeoptionvalues.VariationChangeDescription
import com.squareup.items.assignitemoptions.changeoptionvalues.VariationChangeDescription.AddedAndDeletedValuesDescription
import com.squareup.items.assignitemoptions.changeoptionvalues.VariationChangeDescription.DeletedValuesDescription
import com.squareup.items.assignitemoptions.changeoptionvalues.VariationChangeDescription.RemovedOptionSetDescription
import com.squareup.items.assignitemoptions.changeoptionvalues.WarnVariationsToDeleteOutput
import com.squareup.items.assignitemoptions.changeoptionvalues.WarnVariationsToDeleteProps
import com.squareup.items.assignitemoptions.changeoptionvalues.WarnVariationsToDeleteWorkflow
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesState.Companion.normalizeOptionValueNameForComparison
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesState.InvalidNewValue
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesState.SelectValues
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesState.WarnChanges
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesState.WarnReachingVariationNumberLimit
import com.squareup.shared.catalog.engines.itemoptionassignment.ItemOptionAssignmentEngine
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * The render result maps each layer to one legacy screen, so a state can show a background card
 * and a dialog at the same time.
 */
class SelectOptionValuesWorkflow @Inject constructor(
  private val warnVariationsToDeleteWorkflow: WarnVariationsToDeleteWorkflow
) : StatefulWorkflow<
    SelectOptionValuesProps,
    SelectOptionValuesState,
    SelectOptionValuesOutput,
    Map<PosLayering, Screen<*, *>>>() {

  override fun initialState(props: SelectOptionValuesProps, snapshot: Snapshot?): SelectOptionValuesState {
    // Restores the parcelled state if there is one, otherwise starts with the value selections.
    return (snapshot?.bytes()?.takeIf { it.size > 0 }?.let { bytes ->
      val parcel = Parcel.obtain()
      // The snapshot bytes are copied into a parcel, read back as one Parcelable, and cast to the
      // state type; a missing or zero-length snapshot falls through to the props selections
      // instead.
      val byteArray = bytes.toByteArray()
      parcel.unmarshall(byteArray, 0, byteArray.size)
      // unmarshall leaves the read position at the end of the data, so it is reset to 0 before
      // reading the parcelable.
      parcel.setDataPosition(0)
      // The !! throws if the parcel holds null, and recycle runs only after a successful read.
      parcel.readParcelable<Parcelable>(Snapshot::class.java.classLoader)!!
          .also { parcel.recycle() }
    } as SelectOptionValuesState?)
        ?: SelectOptionValuesState.SelectValues(props.optionValueSelections)
  }

  override fun render(
    renderProps: SelectOptionValuesProps,
    renderState: SelectOptionValuesState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val sink = context.actionSink

    return when (renderState) {
      is SelectValues -> {
        // Only the plain SelectValues state gets a live sink, so list toggles, Done and Cancel
        // work only when no dialog is showing.
        toSelectOptionValuesScreen(renderState, renderProps, sink, context)
            .asLegacyScreen()
            .toPosLayer(CARD_OVER_SHEET)
      }
      is InvalidNewValue -> {
        // The sink is null here, so the list's button callbacks send nothing while the duplicate
        // dialog is up; the two text fields still report edits through the render context.
        val cardOverSheetScreen = toSelectOptionValuesScreen(
            renderState.selectValues,
            renderProps,
            null,
            context
        ).asLegacyScreen()

        // Confirming the duplicate-name dialog drops back to the wrapped SelectValues state.
        val dialogScreen = DuplicateOptionValueNameScreen {
          sink.send(DialogAction.Confirm)
        }.asLegacyScreen()
        PosLayering.partial(CARD_OVER_SHEET to cardOverSheetScreen, DIALOG to dialogScreen)
      }
      is WarnChanges -> {
        val cardOverSheetScreen = toSelectOptionValuesScreen(
            renderState.selectValues,
            renderProps,
            null,
            context
        ).asLegacyScreen()

        // The child's Cancel output maps to SaveCancelled and Confirm maps to SaveConfirmed with
        // the removal flag and option id; the dimmed list card is then added only if the child
        // left the card-over-sheet layer empty.
        val modifiedScreens = context.renderChild(warnVariationsToDeleteWorkflow, WarnVariationsToDeleteProps(getWarningDescription(renderProps, renderState))) { dialogOutput ->
          when (dialogOutput) {
            is WarnVariationsToDeleteOutput.Cancel -> Action.SaveCancelled
            is WarnVariationsToDeleteOutput.Confirm -> Action.SaveConfirmed(
                renderState.isOptionSetRemoved,
                renderProps.option.id
            )
          }
        }.toMutableMap()
            .renderScreenInBackground(CARD_OVER_SHEET, cardOverSheetScreen)
            .toMap()
        modifiedScreens
      }
      is WarnReachingVariationNumberLimit -> {
        val cardOverSheetScreen = toSelectOptionValuesScreen(
            renderState.selectValues,
            renderProps,
            null,
            context
        ).asLegacyScreen()

        // Dismissing the limit warning returns to the wrapped SelectValues without saving anything
        // further.
        val dialogScreen = WarnReachingVariationNumberLimitScreen {
          sink.send(Action.DismissReachingVariationNumberLimitWarning)
        }.asLegacyScreen()
        PosLayering.partial(CARD_OVER_SHEET to cardOverSheetScreen, DIALOG to dialogScreen)
      }
    }
  }

  /**
   * Generates the warning message when there are variations to delete. There are several messages
   * that can be shown to the user depending on the type of change on the item option.
   */
  private fun getWarningDescription(props: SelectOptionValuesProps, state: WarnChanges): VariationChangeDescription {
    // WarnChanges is only valid once the engine reports deletions; reaching here otherwise throws
    // IllegalStateException.
    check(props.assignmentEngine.needsToDeleteVariations()) { "Should only go to WarnChanges if there are deletes to be made" }
    val numberOfVariationsToDelete = props.assignmentEngine.findAllVariationsToDelete().size
    // The branches are tested in order: a removed option set wins, then a change that also
    // generates new combinations, then plain value removals.
    return when {
      state.isOptionSetRemoved -> {
        // A blank display name is passed as null, so the description gets only the real name.
        RemovedOptionSetDescription(
            optionSetName = props.option.name,
            optionSetDisplayName = props.option.displayName.takeIf { it.isNotEmpty() },
            deletedVariationCount = numberOfVariationsToDelete
        )
      }
      props.assignmentEngine.canGenerateCombinations(state.valueToExtend?.idPair) -> {
        val numberOfVariationsToCreate =
          props.assignmentEngine.generateCombinations(state.valueToExtend?.idPair).size
        AddedAndDeletedValuesDescription(
            deletedVariationCount = numberOfVariationsToDelete,
            createdVariationCount = numberOfVariationsToCreate
        )
      }
      state.removedValues.isNotEmpty() -> {
        // Two or more removed values report just a count, for example 3 values; exactly one
        // reports that value's name.
        if (state.removedValues.size > 1) {
          DeletedValuesDescription.multipleValues(
              deletedValueCount = state.removedValues.size,
              deletedVariationCount = numberOfVariationsToDelete
          )
        } else {
          DeletedValuesDescription.singleValue(
              deletedValueName = state.removedValues[0].name,
              deletedVariationCount = numberOfVariationsToDelete
          )
        }
      }
      else -> {
        // Reached when deletes exist but there is no removed set, no new combinations and no
        // removed values.
        throw IllegalStateException("If there are deletes there should either be a removed option set or removed values")
      }
    }
  }

  /**
   * Puts the background screen on the layer only when the child did not fill it, so a child screen
   * on that layer is kept; it returns the same map it was given.
   */
  private fun MutableMap<PosLayering, Screen<*, *>>.renderScreenInBackground(
    backgroundLayer: PosLayering,
    backgroundScreen: Screen<*, *>
  ): Map<PosLayering, Screen<*, *>> {
    if (this[backgroundLayer] == null) {
      this[backgroundLayer] = backgroundScreen
    }
    return this
  }

  /**
   * Every state is cast to Parcelable for the snapshot; a state that is not Parcelable throws
   * here.
   */
  override fun snapshotState(state: SelectOptionValuesState): Snapshot =
      (state as Parcelable).toSnapshot()

  /**
   * Each action casts the state to the subtype it expects, so sending one while in another state
   * throws a ClassCastException.
   */
  sealed class Action : WorkflowAction<
      SelectOptionValuesProps,
      SelectOptionValuesState,
      SelectOptionValuesOutput>() {
    data class ToggleAllOptions(val isSelected: Boolean) : Action() {
      override fun Updater.apply() {
        state = (state as SelectValues).updateAllValueSelections(isSelected = isSelected)
      }
    }

    data class ToggleOption(
      val optionValue: ItemOptionValue,
      val isSelected: Boolean
    ) : Action() {
      override fun Updater.apply() {
        state = (state as SelectValues).updateValueSelection(optionValue, isSelected)
      }
    }

    data class Search(val searchText: String) : Action() {
      override fun Updater.apply() {
        state = (state as SelectValues).updateSearchText(searchText)
      }
    }

    data class NewValueUpdated(val name: String) : Action() {
      override fun Updater.apply() {
        state = (state as SelectValues).updateNewValue(name)
      }
    }

    // Copies the search text into the new-value field, promotes it as a value of the option, then
    // clears the search, so the new value is visible once the filter is gone.
    data class NewValueCreatedFromSearch(val optionId: String) : Action() {
      override fun Updater.apply() {
        check(
            (state as SelectValues).searchText.isNotBlank()
        ) { "If we are creating a value from search, the search should not be blank" }
        state = (state as SelectValues).updateNewValue((state as SelectValues).searchText)
        state = (state as SelectValues).updateNewValuePromoted(optionId)
        // A duplicate name turns the state into InvalidNewValue; returning here keeps that state
        // and skips the search reset, which expects SelectValues.
        if (state is InvalidNewValue) {
          // Show the duplicate dialog over the select option values screen
          return
        }
        state = (state as SelectValues).updateSearchText("")
      }
    }

    data class NewValuePromoted(val optionId: String) : Action() {
      override fun Updater.apply() {
        state = (state as SelectValues).updateNewValuePromoted(optionId)
      }
    }

    object DismissReachingVariationNumberLimitWarning : Action() {
      override fun Updater.apply() {
        state = (state as WarnReachingVariationNumberLimit).backToSelectValues()
      }
    }

    data class Save(
      val optionId: String,
      val originalSelectedValues: List<ItemOptionValue>,
      val assignmentEngine: ItemOptionAssignmentEngine,
      val isIncrementalUpdate: Boolean
    ) : Action() {
      override fun Updater.apply() {
        // A value typed but not yet promoted is promoted first, so it is saved with the rest; a
        // duplicate stops here before the engine is touched.
        state = (state as SelectValues).updateNewValuePromoted(optionId)
        if (state is InvalidNewValue) {
          // Stay on the select option values screen if the new option value is a duplicate
          return
        }
        // getValue throws if optionId is not among the engine's options.
        val currentOptionValues = assignmentEngine.allItemOptions
            .map { it.id to it }
            .toMap()
            .getValue(optionId).allValues
            .map { it.toItemOptionValue() }
        val selectedOptionValues = (state as SelectValues).optionValueSelections
            .map { it.optionValue }
        // New values are taken from every row, selected or not, that the engine's option does not
        // already contain.
        val newOptionValues = selectedOptionValues.filter { it !in currentOptionValues }

        // Only selected rows become the intended values written to the engine below.
        val optionValuesToSave = (state as SelectValues).optionValueSelections
            .filter { it.isSelected }
            .map { it.optionValue }
            .toMutableList()
        // The engine is updated here, before either warning is decided, so the warning states read
        // the post-save engine.
        assignmentEngine.addNewValuesInExistingOption(
            optionId,
            newOptionValues.map { it.toCatalogItemOptionValue() }
        )
        assignmentEngine.addOrReplaceIntendedValues(
            optionId,
            optionValuesToSave.map { it.idPair }
        )
        val valueToExtend = defaultValueToExtendExistingVariations(optionValuesToSave)
        // The limit warning needs an incremental update, at least one combination to create, and
        // at least 250 variations left after deletions; for example 260 variations with 5 to
        // delete leaves 255, which triggers it.
        if (isIncrementalUpdate &&
            assignmentEngine.generateCombinations(valueToExtend?.idPair).size > 0 &&
            (assignmentEngine.allVariations.size - assignmentEngine.findAllVariationsToDelete().size) >= 250
        ) {
          state = (state as SelectValues).goToWarnReachingVariationNumberLimit()
          return
        }

        // The removed values are the original selections no longer saved; with original S, M, L
        // and M saved, the warning lists S and L.
        if (isIncrementalUpdate && assignmentEngine.needsToDeleteVariations()) {
          val removedValues = originalSelectedValues.toMutableList()
          removedValues.removeAll(optionValuesToSave)
          state = (state as SelectValues).goToWarnChanges(removedValues, valueToExtend)
          return
        }
        // With no warning needed, the save finishes by emitting Updated.
        output = SelectOptionValuesOutput.Updated
      }

      /**
       * When the engine says the option must be added to existing variations, the first saved
       * value is the one those variations get.
       */
      private fun defaultValueToExtendExistingVariations(optionValuesToSave: List<ItemOptionValue>): ItemOptionValue? {
        return if (assignmentEngine.shouldAddOptionToExistingVariations(optionId)) {
          optionValuesToSave[0]
        } else null
      }
    }

    data class Remove(
      val optionId: String,
      val assignmentEngine: ItemOptionAssignmentEngine,
      val isIncrementalUpdate: Boolean
    ) : Action() {
      override fun Updater.apply() {
        // The engine records the removal first, and deletion is checked after it; a
        // non-incremental update emits RemovedOptionSet without a warning.
        assignmentEngine.intendToRemoveOptionFromItem(optionId)
        if (isIncrementalUpdate && assignmentEngine.needsToDeleteVariations()) {
          state = (state as SelectValues).goToWarnChangesFromRemoveOptionSet()
          return
        }
        output = SelectOptionValuesOutput.RemovedOptionSet
      }
    }

    object SaveCancelled : Action() {
      override fun Updater.apply() {
        // Works from any state through its own backToSelectValues, returning to the list that was
        // behind the warning.
        state = state.backToSelectValues()
      }
    }

    data class SaveConfirmed(
      val isRemoveOptionSet: Boolean,
      val optionId: String
    ) : Action() {
      override fun Updater.apply() {
        // Confirming a removed option set emits RemovedOptionSet at once and skips the duplicate
        // check below.
        if (isRemoveOptionSet) {
          output = SelectOptionValuesOutput.RemovedOptionSet
          return
        }
        // A blank pending value, or one that is not a duplicate, may pass; a duplicate here throws
        // IllegalArgumentException.
        require(state.newValueInEditing.isBlank() || !state.newValueIsDuplicate()) { "Shouldn't have made it to WarnChanges with duplicate new value" }
        output = SelectOptionValuesOutput.Updated
      }
    }

    object Cancel : Action() {
      override fun Updater.apply() {
        // Emits Canceled and leaves both the state and the engine as they are.
        output = SelectOptionValuesOutput.Canceled
      }
    }
  }

  /**
   * Actions sent from dialog screens rather than from the value list.
   */
  sealed class DialogAction : WorkflowAction<
      SelectOptionValuesProps,
      SelectOptionValuesState,
      SelectOptionValuesOutput>() {
    object Confirm : DialogAction() {
      override fun Updater.apply() {
        // Remove InvalidNewValue from screen stack
        state = state.backToSelectValues()
      }
    }
  }

  /**
   * Builds the list screen from a SelectValues; a null sink makes every button callback do
   * nothing, which the dialog states use to show the list only as a background.
   */
  private fun toSelectOptionValuesScreen(
    selectValues: SelectValues,
    props: SelectOptionValuesProps,
    sink: Sink<WorkflowAction<SelectOptionValuesProps, SelectOptionValuesState, SelectOptionValuesOutput>>?,
    context: RenderContext
  ): SelectOptionValuesScreen {
    // Keeps rows whose normalized name contains the normalized filter, in their original order,
    // and flags each row whose normalized name equals the pending new value.
    fun filterAndSortRows(
      rows: List<OptionValueSelection>,
      filter: String
    ): List<OptionValueSelection> {
      return rows.filter {
        it.name.normalizeOptionValueNameForComparison()
            .contains(filter.normalizeOptionValueNameForComparison())
      }.map {
        // Marks the row whose name matches the value being edited.
        it.copy(
            isDuplicate = it.name.normalizeOptionValueNameForComparison() ==
                selectValues.newValueInEditing.normalizeOptionValueNameForComparison()
        )
      }
    }

    val filteredAndSortedOptions = filterAndSortRows(selectValues.optionValueSelections, selectValues.searchText)

    // Done is enabled when any row is selected, including rows hidden by the search;
    // areAllOptionsShown is false when the search hides rows, for example 3 of 10 shown.
    return SelectOptionValuesScreen(
        isDoneButtonEnabled = selectValues.optionValueSelections.any { it.isSelected },
        areAllOptionsShown = filteredAndSortedOptions.size == selectValues.optionValueSelections.size,
        removeButtonState = if (props.alreadyAssigned) {
          RemoveButtonState.SHOW_DELETE_BUTTON
        } else {
          RemoveButtonState.HIDE_DELETE_BUTTON
        },
        searchText = context.renderEditText1(
            selectValues.searchText,
            "SelectOptionValues-Search"
        ) {
          Action.Search(it)
        },
        optionName = props.option.name,
        newValueInEditing = context.renderEditText1(selectValues.newValueInEditing, "OptionValueNameField") {
          Action.NewValueUpdated(it)
        },
        sizeOfAllOptionValuesInOption = selectValues.optionValueSelections.size,
        optionValueSelections = filteredAndSortedOptions,
        shouldHighlightDuplicateNewValueName = selectValues.shouldHighlightDuplicateName,
        shouldFocusOnNewValueRowAndShowKeyboard = selectValues.shouldFocusOnNewValueRowAndShowKeyboard,
        onAllOptionsToggled = {
          sink?.send(Action.ToggleAllOptions(isSelected = it))
        },
        onOptionToggled = { optionValue, isSelected ->
          sink?.send(Action.ToggleOption(optionValue, isSelected))
        },
        onNewOptionValuePromoted = {
          sink?.send(Action.NewValuePromoted(props.option.id))
        },
        onNewValueFromCreateButton = {
          sink?.send(Action.NewValueCreatedFromSearch(props.option.id))
        },
        onConfirmRemoveOptionSet = {
          sink?.send(
              Action.Remove(props.option.id, props.assignmentEngine, props.isIncrementalUpdate)
          )
        },
        onCancel = {
          sink?.send(Action.Cancel)
        },
        onDone = {
          sink?.send(
              Action.Save(
                  props.option.id,
                  props.originalSelectValues,
                  props.assignmentEngine,
                  props.isIncrementalUpdate
              )
          )
        }
    )
  }
}
