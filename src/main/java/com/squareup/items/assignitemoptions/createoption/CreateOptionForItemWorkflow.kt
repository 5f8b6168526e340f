/*
 * Drives creating a new item option and, during incremental assignment, choosing which variations
 * to build from it. The state starts at CreateOption, or at a state restored from a parcelled
 * snapshot, and renders the edit-option child. When that child saves, PerformOptionCreation
 * registers the option and its values with the shared ItemOptionAssignmentEngine. With one value
 * the assignment is applied at once; with several values the state moves to CreateVariations,
 * which renders the variation selector. Cancelling the selector removes the option from the engine
 * and returns to UpdateNewOption, so the user keeps editing the same option.
 */
package com.squareup.items.assignitemoptions.createoption

import android.os.Parcel
import com.squareup.cogs.itemoptions.ItemOption
import com.squareup.container.PosLayering
import com.squareup.items.assignitemoptions.createoption.CreateOptionForItemOutput.Canceled
import com.squareup.items.assignitemoptions.createoption.CreateOptionForItemOutput.Created
import com.squareup.items.assignitemoptions.createoption.CreateOptionForItemState.CreateOption
import com.squareup.items.assignitemoptions.createoption.CreateOptionForItemState.CreateVariations
import com.squareup.items.assignitemoptions.createoption.CreateOptionForItemState.UpdateNewOption
import com.squareup.items.assignitemoptions.getNumberOfExistingVariations
import com.squareup.items.assignitemoptions.selectvariationstocreate.SelectVariationsToCreateOutput.CancelSelection
import com.squareup.items.assignitemoptions.selectvariationstocreate.SelectVariationsToCreateOutput.VariationsToCreateSelected
import com.squareup.items.assignitemoptions.selectvariationstocreate.SelectVariationsToCreateProps
import com.squareup.items.assignitemoptions.selectvariationstocreate.SelectVariationsToCreateWorkflow
import com.squareup.items.editoption.EditOptionOutput.Delete
import com.squareup.items.editoption.EditOptionOutput.Discard
import com.squareup.items.editoption.EditOptionOutput.Save
import com.squareup.items.editoption.EditOptionProps
import com.squareup.items.editoption.EditOptionProps.CreateNewOption
import com.squareup.items.editoption.EditOptionWorkflow
import com.squareup.shared.catalog.engines.itemoptionassignment.ItemOptionAssignmentEngine
import com.squareup.shared.catalog.engines.itemoptionassignment.OptionValueIdPair
import com.squareup.shared.catalog.engines.itemoptionassignment.PrimitiveOptionValueCombination
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/** Runs two workflows one after the other: create option and then (optionally) create variations. */
class CreateOptionForItemWorkflow @Inject constructor(
  private val editOptionWorkflow: EditOptionWorkflow,
  private val selectVariationsToCreateWorkflow: SelectVariationsToCreateWorkflow
) : StatefulWorkflow<CreateOptionForItemProps, CreateOptionForItemState, CreateOptionForItemOutput, Map<PosLayering, Screen<*, *>>>() {

  override fun initialState(
    props: CreateOptionForItemProps,
    snapshot: Snapshot?
  ): CreateOptionForItemState {
    // Restore the parceled state from a non-empty snapshot.
    val restored = snapshot?.bytes()
        ?.takeIf { it.size > 0 }
        ?.let { bytes ->
          val parcel = Parcel.obtain()
          // The snapshot bytes are copied into the pooled Parcel, and the read position is reset
          // to 0 so that readParcelable starts at the beginning of the data rather than after it.
          val byteArray = bytes.toByteArray()
          parcel.unmarshall(byteArray, 0, byteArray.size)
          parcel.setDataPosition(0)
          // The `!!` makes a snapshot that holds no parcelable fail loudly here instead of
          // yielding a null state.
          val state = parcel.readParcelable<CreateOptionForItemState>(Snapshot::class.java.classLoader)!!
          // The state has already been read into a local, so the parcel can go back to the pool
          // before returning.
          parcel.recycle()
          state
        }
    // A missing snapshot, or one with zero bytes, starts a fresh flow at CreateOption.
    return restored ?: CreateOption
  }

  override fun render(
    renderProps: CreateOptionForItemProps,
    renderState: CreateOptionForItemState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> = when (renderState) {
    is CreateOption -> {
      val initialOptionName = renderProps.optionName
      // The name given in the props pre-fills a brand-new option, and all of the item's option
      // names are passed to the editor with it.
      val props = CreateNewOption(
          defaultOptionName = initialOptionName,
          existingOptionNames = renderProps.allItemOptionNames()
      )
      context.renderEditOptionWorkflow(
          editOptionWorkflow,
          props,
          renderProps.isIncrementAssignment,
          renderProps.assignmentEngine
      )
    }
    is UpdateNewOption -> {
      // This state is reached after the variation selector is cancelled, so the editor reopens
      // with the option the user already built instead of a blank one.
      val props = CreateNewOption(
          option = renderState.option,
          existingOptionNames = renderProps.allItemOptionNames()
      )
      context.renderEditOptionWorkflow(
          editOptionWorkflow,
          props,
          renderProps.isIncrementAssignment,
          renderProps.assignmentEngine
      )
    }
    is CreateVariations -> {
      val newOption = renderState.createdOption
      // allValues[0] is safe for states built by PerformOptionCreation, because it only enters
      // CreateVariations when the option has two or more values.
      val props = SelectVariationsToCreateProps(
          itemName = renderProps.itemName,
          assignmentEngine = renderProps.assignmentEngine,
          numberOfExistingVariations = renderState.numberOfExistingVariations,
          optionValueToExtend = newOption.allValues[0]
      )
      // A cancel undoes the option's registration, while a selection applies it; checkNotNull
      // throws IllegalStateException if the selector reports combinations without the value used
      // to extend existing variations.
      context.renderChild(selectVariationsToCreateWorkflow, props) { output ->
        when (output) {
          is CancelSelection -> Action.DiscardVariationsCreation(
              option = renderState.createdOption,
              assignmentEngine = renderProps.assignmentEngine
          )
          is VariationsToCreateSelected -> Action.PerformVariationsCreation(
              combinations = output.combinations,
              optionValueToExtendExistingVariations =
              checkNotNull(output.chosenValueUsedToExtendExistingVariations),
              assignmentEngine = renderProps.assignmentEngine
          )
        }
      }
    }
  }

  /**
   * Shared by CreateOption and UpdateNewOption so both map the editor's outputs the same way;
   * Delete is treated as impossible for a new option and throws.
   */
  private fun RenderContext.renderEditOptionWorkflow(
    editOptionWorkflow: EditOptionWorkflow,
    props: EditOptionProps,
    isIncrementAssignment: Boolean,
    assignmentEngine: ItemOptionAssignmentEngine
  ): Map<PosLayering, Screen<*, *>> = renderChild(editOptionWorkflow, props) { output ->
    when (output) {
      is Discard -> Action.Cancel
      is Save -> Action.PerformOptionCreation(
          optionToCreate = output.option,
          isIncrementalAssignment = isIncrementAssignment,
          assignmentEngine = assignmentEngine
      )
      is Delete -> throw AssertionError("Do not expect Delete when creating a new item option.")
    }
  }

  /**
   * initialState reads these bytes back as a Parcelable.
   */
  override fun snapshotState(state: CreateOptionForItemState): Snapshot {
    return state.toSnapshot()
  }

  sealed class Action : WorkflowAction<CreateOptionForItemProps, CreateOptionForItemState, CreateOptionForItemOutput>() {
    object Cancel : Action() {
      override fun Updater.apply() {
        setOutput(Canceled)
      }
    }

    object Complete : Action() {
      override fun Updater.apply() {
        setOutput(Created)
      }
    }

    data class DiscardVariationsCreation(
      val option: ItemOption,
      val assignmentEngine: ItemOptionAssignmentEngine
    ) : Action() {
      override fun Updater.apply() {
        // The intended options and values are cleared before the now-unused option is deleted by
        // its id; the option object itself is kept in state so it can be edited again.
        assignmentEngine.cleanUpIntendedOptionsAndValues()
        assignmentEngine.deleteUnusedItemOption(option.id)
        state = UpdateNewOption(option)
      }
    }

    data class PerformOptionCreation(
      val optionToCreate: ItemOption,
      val isIncrementalAssignment: Boolean,
      val assignmentEngine: ItemOptionAssignmentEngine
    ) : Action() {
      override fun Updater.apply() {
        // The option is added to the engine first, and then its values are recorded as intended
        // values under the option's id.
        assignmentEngine.addNewItemOption(optionToCreate.toCatalogItemOption())
        assignmentEngine.addOrReplaceIntendedValues(
            optionToCreate.id,
            optionToCreate.allValues.map { it.idPair }
        )
        // Outside incremental assignment, the option is only registered, and Created is emitted
        // without touching any variations.
        if (isIncrementalAssignment) {
          // Reasonably assume that any option _must_ have at least one value.
          check(optionToCreate.allValues.isNotEmpty())

          // If there is only one value, assign it directly to the current item.
          if (optionToCreate.allValues.size == 1) {
            // For example, an option with the single value "Large" extends every existing
            // variation with "Large", and the empty list means no new combinations are created.
            assignmentEngine.updateExistingVariationsAndCreateNewVariations(
                optionToCreate.allValues[0].idPair,
                emptyList()
            )
            assignmentEngine.cleanUpIntendedOptionsAndValues()
            setOutput(Created)
          } else {
            // With two or more values, the user must choose combinations, so the current variation
            // count is captured for the selector.
            state = CreateVariations(
                createdOption = optionToCreate,
                numberOfExistingVariations = assignmentEngine.getNumberOfExistingVariations()
            )
          }
        } else {
          setOutput(Created)
        }
      }
    }

    data class PerformVariationsCreation(
      val combinations: List<PrimitiveOptionValueCombination>,
      val optionValueToExtendExistingVariations: OptionValueIdPair,
      val assignmentEngine: ItemOptionAssignmentEngine
    ) : Action() {
      override fun Updater.apply() {
        // Existing variations gain the chosen value, and the selected combinations become new
        // variations; intended values are then cleared before Created is emitted.
        assignmentEngine.updateExistingVariationsAndCreateNewVariations(
            optionValueToExtendExistingVariations,
            combinations
        )
        assignmentEngine.cleanUpIntendedOptionsAndValues()
        setOutput(Created)
      }
    }
  }
}
