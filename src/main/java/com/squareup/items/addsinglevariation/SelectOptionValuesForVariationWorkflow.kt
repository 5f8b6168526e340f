/*
 * Drives the flow for adding one variation to an item by picking item option values, either from a
 * list of untried combinations or one option at a time. In the SelectOptionValues state it shows a
 * screen listing combinations built from option values that existing variations already use, plus
 * a per-option custom selection. Tapping an option moves to SelectOptionValueForCustomVariation,
 * which renders the single-value child workflow. The child's output comes back through
 * SelectMoreOptionValues, which merges the chosen value into the selection map. Creating a custom
 * variation either emits AddedVariation or, when the selection repeats an existing combination,
 * moves to DuplicateVariation until the warning is dismissed.
 */
package com.squareup.items.addsinglevariation

import android.os.Parcel
import com.squareup.cogs.itemoptions.ItemOption
import com.squareup.cogs.itemoptions.ItemOptionValue
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.items.addsinglevariation.SelectOptionValuesForVariationOutput.AddedVariation
import com.squareup.items.addsinglevariation.SelectOptionValuesForVariationOutput.Canceled
import com.squareup.items.addsinglevariation.SelectOptionValuesForVariationState.SelectOptionValueForCustomVariation
import com.squareup.items.addsinglevariation.SelectOptionValuesForVariationWorkflow.Action.AddVariation
import com.squareup.items.addsinglevariation.SelectOptionValuesForVariationWorkflow.Action.ConfirmDuplicateVariationWarning
import com.squareup.items.addsinglevariation.SelectOptionValuesForVariationWorkflow.Action.CreateCustomVariation
import com.squareup.items.addsinglevariation.SelectOptionValuesForVariationWorkflow.Action.Exit
import com.squareup.items.addsinglevariation.SelectOptionValuesForVariationWorkflow.Action.SelectMoreOptionValues
import com.squareup.items.addsinglevariation.SelectOptionValuesForVariationWorkflow.Action.TapOption
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Workflow to allow a merchant to select item option values from the already-applied options.
 * Displays every valid combination of option values that don't match an existing variation.
 */
internal class SelectOptionValuesForVariationWorkflow
/**
 * The injected child workflow is rendered only while the state is
 * SelectOptionValueForCustomVariation.
 */
@Inject constructor(
  private val selectSingleOptionValueForVariationWorkflow: SelectSingleOptionValueForVariationWorkflow
) : StatefulWorkflow<
    SelectOptionValuesForVariationProps,
    SelectOptionValuesForVariationState, SelectOptionValuesForVariationOutput,
    Map<PosLayering, Screen<*, *>>>() {
  // A missing or zero-length snapshot starts with no option values selected. Otherwise the bytes
  // are read back as the parcelable state that snapshotState wrote.
  override fun initialState(
    props: SelectOptionValuesForVariationProps,
    snapshot: Snapshot?
  ): SelectOptionValuesForVariationState = snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // unmarshall leaves the read position at the end of the data, so it must be rewound before
        // reading.
        parcel.setDataPosition(0)
        val restoredState =
          parcel.readParcelable<SelectOptionValuesForVariationState>(Snapshot::class.java.classLoader)!!
        parcel.recycle()
        restoredState
      }
      ?: SelectOptionValuesForVariationState.SelectOptionValues(selectedValuesByOptionIds = mapOf())

  // Renders by state. In DuplicateVariation the list screen is built with a null sink, so its
  // callbacks do nothing while the warning dialog is layered over it.
  override fun render(
    renderProps: SelectOptionValuesForVariationProps,
    renderState: SelectOptionValuesForVariationState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> =
    when (renderState) {
      is SelectOptionValuesForVariationState.SelectOptionValues -> buildSelectOptionValuesForVariationScreen(
          renderProps,
          renderState,
          context.actionSink
        ).asLegacyScreen().toPosLayer(PosLayering.CARD_OVER_SHEET)
      is SelectOptionValuesForVariationState.SelectOptionValueForCustomVariation -> {
        // On the Select Option Value screen selection will be null, but for the
        // Custom Variation screen, the dropdown selection will have a value we need to preserve.
        val existingValuesForSelectedOption =
          renderState.selectedOption.allValues.toMutableList().apply {
            // A selected value that is not among the option's existing values, such as one created
            // earlier for this option, is appended so the child can still show it as selected.
            renderState.selectedValuesByOptionIds[renderState.selectedOption.id]?.let {
              if (!contains(it)) {
                add(it)
              }
            }
          }
        // The child gets the option, its values, the current selection for that option (null if
        // none), and the values that would recreate an existing variation.
        val childProps =
          SelectSingleOptionValueForVariationProps(
              renderState.selectedOption, existingValuesForSelectedOption,
              renderState.selectedValuesByOptionIds[renderState.selectedOption.id],
              // If the merchant has selected option value '1234' for option '5678',
              // we need to make sure we only show option values from other options
              // that don't map much an existing variation. For example, let's say there
              // are 2 existing variations: one is option value '1234' for option '5678',
              // and another is option value '0000' for option '1111.' If we're on option
              // '5678' and the combination we're trying to create is 1234 for '5678' and
              // 0000 for '1111', this would match an existing variation. So, we should
              // only display option values for '1111' that do NOT map to an existing variation.
              valuesUsedByExistingVariations =
              findValueSelectionsMatchingValueCombinations(
                  option = renderState.selectedOption,
                  selectedValuesByOptionIds = renderState.selectedValuesByOptionIds,
                  optionValueCombinations = renderProps.usedOptionValueCombinations
              )
          )
        // Every child output returns to the list state. NoOp maps to null, so the selection is
        // left unchanged.
        val renderCallbacks: (SelectSingleOptionValueForVariationOutput) -> Action =
          { selectionOutput: SelectSingleOptionValueForVariationOutput ->
            SelectMoreOptionValues(
                when (selectionOutput) {
                  is SelectSingleOptionValueForVariationOutput.NoOp -> null
                  is SelectSingleOptionValueForVariationOutput.SelectionUpdated -> selectionOutput.selectedValue
                }
            )
          }
        // The child's rendering is returned directly as this workflow's layers.
        context.renderChild(selectSingleOptionValueForVariationWorkflow, childProps, handler = renderCallbacks)
      }
      is SelectOptionValuesForVariationState.DuplicateVariation ->
        PosLayering.partial(
            PosLayering.CARD_OVER_SHEET to buildSelectOptionValuesForVariationScreen(
                renderProps, renderState, null
            ).asLegacyScreen(),

            PosLayering.DIALOG to WarnDuplicateVariationDialogScreen(
                onDismiss = {
                  context.actionSink.send(ConfirmDuplicateVariationWarning)
                }).asLegacyScreen()
        )
    }

  // The counterpart of the parcel reading in initialState.
  override fun snapshotState(state: SelectOptionValuesForVariationState) = state.toSnapshot()

  // Each action either replaces the state or emits an output that ends this workflow.
  sealed class Action : WorkflowAction<SelectOptionValuesForVariationProps,
      SelectOptionValuesForVariationState, SelectOptionValuesForVariationOutput>() {
    data class TapOption(val option: ItemOption) : Action() {
      /**
       * Keeps the current selections and records which option the merchant is editing.
       */
      override fun Updater.apply() {
        state = SelectOptionValueForCustomVariation(
            selectedValuesByOptionIds = state.selectedValuesByOptionIds,
            selectedOption = option
        )
      }
    }

    data class CreateCustomVariation(
      val itemCogsId: String,
      val assignedOptions: List<ItemOption>,
      val usedOptionValueCombinations: List<ItemOptionValueCombination>
    ) : Action() {
      override fun Updater.apply() {
        // This is a duplicate when some used combination has every one of its values equal to the
        // selected value for that option.
        if (state.selectedValuesByOptionIds.doesValueSelectionsMatchAnyValueCombination(
                usedOptionValueCombinations
            )
        ) {
          state = SelectOptionValuesForVariationState.DuplicateVariation(
              state.selectedValuesByOptionIds
          )
        } else {
          // Values are taken in assignedOptions order. The !! throws if any assigned option has no
          // selection. The screen is told to enable the create button only when every assigned
          // option has one.
          state.selectedValuesByOptionIds
              .let { selectedOptionValues: Map<String, ItemOptionValue> ->
                assignedOptions.map { selectedOptionValues[it.id]!! }
              }
              .let { ItemOptionValueCombination(it) }
              .buildNewVariation(itemCogsId)
              .run {
                // newOptionValues lists the selected values that do not already exist on their
                // option, so they can be created along with the variation.
                setOutput(
                    AddedVariation(
                        newVariation = this,
                        newOptionValues =
                        findNewOptionValues(
                            assignedOptions = assignedOptions,
                            selectedValuesByOptionIds = state.selectedValuesByOptionIds
                        )
                    )
                )
              }
        }
      }
    }

    object Exit : Action() {
      override fun Updater.apply() {
        // Canceled is emitted with no state change.
        setOutput(Canceled)
      }
    }

    data class AddVariation(
      val itemCogsId: String,
      val itemOptionValueCombination: ItemOptionValueCombination
    ) : Action() {
      /**
       * No duplicate check is done here because the listed combinations already exclude the used
       * ones.
       */
      override fun Updater.apply() {
        itemOptionValueCombination
            .buildNewVariation(itemCogsId)
            .run {
              setOutput(
                  AddedVariation(newVariation = this)
              )
            }
      }
    }

    data class SelectMoreOptionValues(val newSelectedOptionValue: ItemOptionValue?) : Action() {
      override fun Updater.apply() {
        state =
          SelectOptionValuesForVariationState.SelectOptionValues(
            state.selectedValuesByOptionIds
                .toMutableMap()
                .apply {
                  // The value replaces any earlier selection for the same option. A null value
                  // leaves the map as it was.
                  newSelectedOptionValue?.let { this[it.optionId] = it }
                }
                .toMap()
          )
      }
    }

    object ConfirmDuplicateVariationWarning : Action() {
      override fun Updater.apply() {
        // Returns to the list with the same selections, so the merchant can change one value
        // instead of starting over.
        state = SelectOptionValuesForVariationState.SelectOptionValues(
            state.selectedValuesByOptionIds
        )
      }
    }
  }

  // The helpers work on selections keyed by option id, where each value carries its own optionId.
  companion object {
    /**
     * Returns every combination of the option values already used by the
     * [usedOptionValueCombinations], one value per option and in option order, leaving out
     * the combinations that are in [usedOptionValueCombinations] themselves.
     */
    fun findAllAvailableItemOptionValueCombinationsWithUsedOptionValues(
      options: List<ItemOption>,
      usedOptionValueCombinations: Set<ItemOptionValueCombination>
    ): List<ItemOptionValueCombination> {
      // For each option id, collects the value ids that appear in some used combination.
      val knownOptionValues =
        options.associate { it.id to mutableSetOf<String>() }
      usedOptionValueCombinations
          .forEach {
            it.values
                .forEach {
                  // Throws if a used combination contains a value for an option that is not in
                  // options.
                  knownOptionValues[it.optionId]!!.add(it.valueId)
                }
          }
      // Builds the cartesian product of the known values. For example, take Size [S, M, L] and
      // Color [Red, Blue] with used combinations {S, Red} and {M, Blue}. The Color pass gives
      // [Red] and [Blue]. The Size pass (S and M only) gives [S, Red], [S, Blue], [M, Red] and [M,
      // Blue]. The final filter leaves [S, Blue] and [M, Red].
      var possibleOptionValueCombinations = listOf<ItemOptionValueCombination>()
      // Walk the options from last to first so each combination lists its values in option order.
      for (index in options.lastIndex downTo 0) {
        val itemOption = options[index]
        val availableOptionValues =
          itemOption.allValues
              .filter {
                // Values keep the order of allValues, and L is dropped because no used combination
                // contains it.
                knownOptionValues[it.optionId]!!.contains(it.valueId)
              }
        val nextIteration = mutableListOf<ItemOptionValueCombination>()
        availableOptionValues.forEach {
          // On the first pass there is nothing to extend, so each value starts its own one-value
          // combination.
          if (possibleOptionValueCombinations.isEmpty()) {
            nextIteration.add(ItemOptionValueCombination(listOf(it)))
            return@forEach
          }
          possibleOptionValueCombinations.forEach { existingCombination ->
            nextIteration.add(
                ItemOptionValueCombination(listOf(it) + existingCombination.values)
            )
          }
        }
        // Each pass extends every earlier combination by one value at the front.
        possibleOptionValueCombinations = nextIteration
      }
      // An empty options list gives an empty result.
      return possibleOptionValueCombinations.filter {
        !usedOptionValueCombinations.contains(it)
      }
    }

    private fun isOptionValueCombinationSelected(
      optionValueCombination: ItemOptionValueCombination,
      selectedValuesByOptionIds: Map<String, ItemOptionValue>
    ): Boolean {
      // A value matches only if it equals the selection for its own option. An option with no
      // selection never matches, and an empty combination always matches.
      return optionValueCombination.values.all {
        val selectedValueForCurrentIteratedOption = selectedValuesByOptionIds[it.optionId]
        selectedValueForCurrentIteratedOption == it
      }
    }

    private fun shouldEnableCreateCustomVariationButton(
      assignedOptions: List<ItemOption>,
      selectedValuesByOptionIds: Map<String, ItemOptionValue>
    ): Boolean {
      // Every assigned option needs a selected value. With no assigned options this is true.
      return assignedOptions.all { selectedValuesByOptionIds.containsKey(it.id) }
    }

    /**
     * Figure out which, if any, existing options values exist that match
     * the specified options:option value combinations.
     */
    private fun findValueSelectionsMatchingValueCombinations(
      option: ItemOption,
      selectedValuesByOptionIds: Map<String, ItemOptionValue>,
      optionValueCombinations: List<ItemOptionValueCombination>
    ): List<ItemOptionValue> =
      option.allValues.filter { candidate ->
        selectedValuesByOptionIds.toMutableMap().apply {
          // put replaces any current selection for this option with the candidate. For example,
          // with Color=Red selected and a used combination {S, Red}, trying S for Size matches, so
          // S is returned.
          put(candidate.optionId, candidate)
        }.let { updatedState: Map<String, ItemOptionValue> ->
          updatedState.doesValueSelectionsMatchAnyValueCombination(optionValueCombinations)
        }
      }

    /**
     * True when the selections fully cover at least one of the given combinations. Extra
     * selections for other options do not prevent a match.
     */
    private fun Map<String, ItemOptionValue>.doesValueSelectionsMatchAnyValueCombination(
      optionValueCombinations: List<ItemOptionValueCombination>
    ): Boolean =
      optionValueCombinations.any { candidate ->
        isOptionValueCombinationSelected(candidate, this)
      }

    /**
     * A selected value that isn't among the existing values of its assigned option
     * is a new option value.
     */
    fun findNewOptionValues(
      assignedOptions: List<ItemOption>,
      selectedValuesByOptionIds: Map<String, ItemOptionValue>
    ) = assignedOptions.associateTo(mutableMapOf()) {
      // Maps each assigned option id to the value ids that already exist on it.
      it.id to it.allValues.map { it.valueId }.toSet()
    }.run {
      // The !! throws if a selected value belongs to an option that is not assigned.
      selectedValuesByOptionIds
          .values
          .filter { !this[it.optionId]!!.contains(it.valueId) }
    }
  }

  // With a null sink every callback on the built screen is a no-op.
  private fun buildSelectOptionValuesForVariationScreen(
    props: SelectOptionValuesForVariationProps,
    state: SelectOptionValuesForVariationState,
    sink: Sink<WorkflowAction<SelectOptionValuesForVariationProps,
        SelectOptionValuesForVariationState, SelectOptionValuesForVariationOutput>>?
  ) = SelectOptionValuesForVariationScreen(
    optionValueSelectionsForCustomVariation =
    props.assignedOptions
        .map {
          // value is null for an option that has no selection yet.
          ItemOptionWithSelectedValue(
              option = it,
              value = state.selectedValuesByOptionIds[it.id]
          )
        },
    potentialVariations =
    findAllAvailableItemOptionValueCombinationsWithUsedOptionValues(
        options = props.assignedOptions,
        usedOptionValueCombinations = props.usedOptionValueCombinations.toSet()
    ),
    shouldEnableCreateVariationButton = shouldEnableCreateCustomVariationButton(
        assignedOptions = props.assignedOptions,
        selectedValuesByOptionIds = state.selectedValuesByOptionIds
    ),
    tapOptionForCustomVariation = { option: ItemOption -> sink?.send(TapOption(option)) },
    createCustomVariation =
    {
      sink?.send(
          CreateCustomVariation(
              itemCogsId = props.itemCogsId,
              assignedOptions = props.assignedOptions,
              usedOptionValueCombinations = props.usedOptionValueCombinations
          )
      )
    },
    addVariation = {
      sink?.send(
          AddVariation(
              itemCogsId = props.itemCogsId, itemOptionValueCombination = it
          )
      )
    },
    onCancelTapped = { sink?.send(Exit) }
  )
}
