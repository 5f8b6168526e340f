/*
 * Runs a unit-selection flow for an item variation. It starts in a selection state, either
 * restored from a snapshot or built from props, and each render turns the current state into a
 * stack of legacy screens. Selection events move the flow between selecting, creating a unit,
 * quick-adding a default standard unit and two confirmation alerts. The create and quick-add
 * states render the child edit-unit workflow and fold its saved unit back into a new selection
 * state. Save and discard end the flow by emitting the chosen unit id together with every unit
 * created along the way.
 */
package com.squareup.ui.items.unit

import com.squareup.items.unit.EditUnitEventLogger
import com.squareup.items.unit.EditUnitInput
import com.squareup.items.unit.EditUnitResult
import com.squareup.items.unit.EditUnitWorkflow
import com.squareup.items.unit.toSelectableUnit
import com.squareup.protos.connect.v2.common.MeasurementUnit
import com.squareup.util.Res
import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.action
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import javax.inject.Inject

/**
 * The edit-unit child workflow backs both the create and quick-add states, and res is needed to
 * turn each saved unit into a selectable unit.
 */
class RealAssignUnitToVariationWorkflow @Inject constructor(
  private val editUnitWorkflow: EditUnitWorkflow,
  val res: Res,
  private val defaultStandardUnits: DefaultStandardUnits
) : StatefulWorkflow<
  AssignUnitToVariationProps,
  AssignUnitToVariationState,
  AssignUnitToVariationOutput,
  Map<AssignUnitToVariationStack, Screen<*, *>>>(), AssignUnitToVariationWorkflow {

  override fun initialState(
      input: AssignUnitToVariationProps,
      snapshot: Snapshot?
  ): AssignUnitToVariationState {
    // The flag only changes which default standard units a fresh state offers; the snapshot
    // restore path is the same in both branches.
    return if (input.shouldShowDefaultStandardUnits) {
      val selectableStandardUnits = mutableListOf<MeasurementUnit>()
      // Keeps each default unit for the item type whose measurement unit does not already back a
      // selectable unit. For example, defaults [A, B, C] with one selectable unit backed by B
      // leave [A, C]. The list of current measurement units is rebuilt for every default unit
      // checked.
      defaultStandardUnits.units(input.itemType).forEach { measurementUnit ->
        val currentUnits: List<MeasurementUnit> = input.selectableUnits.map { it.backingUnit.measurementUnit}
        if(currentUnits.contains(measurementUnit).not()){
          selectableStandardUnits.add(measurementUnit)
        }
      }

      // A restored snapshot wins over props, so the filtered list computed above is then unused. A
      // fresh state starts with no created units.
      snapshot?.bytes?.let {
        AssignUnitToVariationState.fromSnapshot(it)
      } ?: AssignUnitToVariationState.SelectUnit(
          input.selectedUnitId,
          input.selectableUnits,
          emptyList(),
          selectableStandardUnits
      )
    } else {
      snapshot?.bytes?.let {
        AssignUnitToVariationState.fromSnapshot(it)
      } ?: AssignUnitToVariationState.SelectUnit(
          input.selectedUnitId,
          input.selectableUnits,
          emptyList(),
          emptyList()
      )
    }
  }

  override fun render(
    input: AssignUnitToVariationProps,
    state: AssignUnitToVariationState,
    context: RenderContext<AssignUnitToVariationState, in AssignUnitToVariationOutput>
  ): Map<AssignUnitToVariationStack, Screen<*, *>> {
    return when (state) {
      is AssignUnitToVariationState.SelectUnit -> {
        AssignUnitToVariationStack.onlyScreen(
            UnitSelectionScreen(
                state,
                input.itemType,
                context.onEvent { event ->
                  when (event) {
                    is UnitSelectionScreen.Event.UnitSelected -> {
                      // The comparison is against the selection held in state, which may already
                      // differ from the one passed in props.
                      val currentUnitId = state.selectedUnitId
                      val newUnitId = event.selectedUnitId

                      when {
                        // Reselecting the unit that is already selected never raises the inventory
                        // warning.
                        currentUnitId == newUnitId -> {
                          /**
                           * The selected unit did not change, so no inventory warning is shown.
                           */
                          action {
                            nextState = state.copy(selectedUnitId = newUnitId)
                          }
                        }
                        // The change is held in a warning state that keeps the whole selection
                        // state, so cancelling can return to it unchanged.
                        input.couldVariationHaveStock -> {
                          /**
                           * Show warning when selection changes for a variation that could have stock
                           */
                          action {
                            nextState = AssignUnitToVariationState.WarnInventoryNotUpdatedOnUnitChange(
                                currentSelectUnit = state,
                                proposedUnitId = newUnitId
                            )
                          }
                        }
                        else -> {
                          action {
                            nextState = state.copy(selectedUnitId = newUnitId)
                          }
                        }
                      }
                    }
                    is UnitSelectionScreen.Event.CreateUnitTapped -> action {
                      nextState = AssignUnitToVariationState.CreateUnit(state)
                    }
                    is UnitSelectionScreen.Event.DefaultStandardUnitSelected -> action {
                      nextState = AssignUnitToVariationState.AddDefaultStandardUnit(
                          state,
                          event.defaultStandardUnit
                      )
                    }
                    is UnitSelectionScreen.Event.SaveButtonTapped -> {
                      // Save emits from the current state without a state change, and it reports
                      // created units so the caller receives units made during this flow.
                      WorkflowAction.emitOutput(
                          AssignUnitToVariationOutput(
                              selectedUnitId = state.selectedUnitId,
                              createdUnits = state.createdUnits
                          )
                      )
                    }
                    is UnitSelectionScreen.Event.DiscardButtonTapped -> {
                      // Discard compares against the props selection, not the previous state. If
                      // the selection is unchanged the flow exits at once; otherwise the user is
                      // asked to confirm losing the change.
                      if (state.selectedUnitId == input.selectedUnitId) {
                        val output = AssignUnitToVariationOutput(
                            selectedUnitId = state.selectedUnitId,
                            createdUnits = state.createdUnits
                        )
                        WorkflowAction.emitOutput(output)
                      } else {
                        action {
                          nextState = AssignUnitToVariationState.WarnUnsavedUnitSelectionChange(
                              currentSelectUnit = state
                          )
                        }
                      }
                    }
                  }
                }
            ).asLegacyScreen()
        )
      }

      is AssignUnitToVariationState.AddDefaultStandardUnit -> {
        // The child returns screens keyed by MainAndModal, and it receives the current selectable
        // units as a set.
        val map = context.renderChild(
            editUnitWorkflow,
            EditUnitInput.AddDefaultStandardUnit(
                state.defaultStandardUnitToAdd,
                state.currentSelectUnit.selectableUnits.toSet(),
                EditUnitEventLogger.UnitCreationSource.QUICK_ADD
            )
        ) { output ->
          when (output) {
            is EditUnitResult.EditSaved -> action {
              // The saved unit becomes the selection and is appended to both the selectable and
              // created lists. Its measurement unit is dropped from the default standard list so
              // it is not offered again. For example, quick-adding default A to defaults [A, C]
              // leaves [C].
              nextState = AssignUnitToVariationState.SelectUnit(
                  selectedUnitId = output.savedUnit.id,
                  selectableUnits = state.currentSelectUnit.selectableUnits + output.savedUnit.toSelectableUnit(
                      res
                  ),
                  createdUnits = state.currentSelectUnit.createdUnits + output.savedUnit,
                  defaultStandardUnits = state.currentSelectUnit.defaultStandardUnits.filter { unit -> unit != output.savedUnit.measurementUnit }
              )
            }
            is EditUnitResult.EditDiscarded -> action {
              // Discarding in the child returns to the wrapped selection state with nothing
              // changed.
              nextState = state.currentSelectUnit
            }
          }
        }
        // The selection screen stays as the base layer with a no-op handler, so its events are
        // ignored while the child is showing. The child's main and modal screens are stacked above
        // it.
        AssignUnitToVariationStack.stack(
            UnitSelectionScreen(state.currentSelectUnit, input.itemType, context.onEvent { WorkflowAction.noAction() }).asLegacyScreen(),
            map[MainAndModal.MAIN],
            map[MainAndModal.MODAL]
        )
      }

      is AssignUnitToVariationState.CreateUnit -> {
        val map = context.renderChild(
            editUnitWorkflow,
            EditUnitInput.CreateUnit(
                state.currentSelectUnit.selectableUnits.toSet(),
                EditUnitEventLogger.UnitCreationSource.QUICK_ADD
            )
        ) { output ->
          when (output) {
            is EditUnitResult.EditSaved -> action {
              // Uses the same fold-back as the quick-add path, so a unit created from scratch also
              // removes a matching default standard unit.
              nextState = AssignUnitToVariationState.SelectUnit(
                  selectedUnitId = output.savedUnit.id,
                  selectableUnits = state.currentSelectUnit.selectableUnits + output.savedUnit.toSelectableUnit(res),
                  createdUnits = state.currentSelectUnit.createdUnits + output.savedUnit,
                  defaultStandardUnits = state.currentSelectUnit.defaultStandardUnits.filter { unit -> unit != output.savedUnit.measurementUnit }
              )
            }
            is EditUnitResult.EditDiscarded -> action {
              nextState = state.currentSelectUnit
            }
          }
        }
        AssignUnitToVariationStack.stack(
            UnitSelectionScreen(state.currentSelectUnit, input.itemType, context.onEvent { WorkflowAction.noAction() }).asLegacyScreen(),
            map[MainAndModal.MAIN],
            map[MainAndModal.MODAL]
        )
      }

      is AssignUnitToVariationState.WarnInventoryNotUpdatedOnUnitChange -> {
        // The alert goes in the modal slot above the inert selection screen, with no middle layer.
        AssignUnitToVariationStack.stack(
            UnitSelectionScreen(state.currentSelectUnit, input.itemType, context.onEvent { WorkflowAction.noAction() }).asLegacyScreen(),
            null,
            InventoryCountUpdateAlertScreen(context.onEvent { event ->
              when (event) {
                is InventoryCountUpdateAlertScreen.Event.Cancel -> action {
                  // Cancel returns to the original selection state and drops the proposed unit.
                  nextState = state.currentSelectUnit
                }
                is InventoryCountUpdateAlertScreen.Event.Confirm -> action {
                  // Confirm applies the proposed id to the saved selection state while keeping its
                  // lists and created units.
                  nextState = state.currentSelectUnit.copy(selectedUnitId = state.proposedUnitId)
                }
              }
            }).asLegacyScreen()
        )
      }

      is AssignUnitToVariationState.WarnUnsavedUnitSelectionChange -> {
        AssignUnitToVariationStack.stack(
            UnitSelectionScreen(state.currentSelectUnit, input.itemType, context.onEvent { WorkflowAction.noAction() }).asLegacyScreen(),
            null,
            WarnUnsavedUnitSelectionChangeAlertScreen(context.onEvent { event ->
              when (event) {
                // Resume returns to the selection state as it was before discard was tapped.
                WarnUnsavedUnitSelectionChangeAlertScreen.Event.Resume -> action {
                  nextState = state.currentSelectUnit
                }
                WarnUnsavedUnitSelectionChangeAlertScreen.Event.Discard -> {
                  // The unsaved selection is dropped by emitting the props selection id, but units
                  // created during the flow are still reported.
                  WorkflowAction.emitOutput(
                      AssignUnitToVariationOutput(
                          selectedUnitId = input.selectedUnitId,
                          createdUnits = state.currentSelectUnit.createdUnits
                      )
                  )
                }
              }
            }).asLegacyScreen()
        )
      }
    }
  }

  /**
   * Serialization is delegated to the state, and initialState reads the same bytes back through
   * fromSnapshot.
   */
  override fun snapshotState(state: AssignUnitToVariationState): Snapshot = state.toSnapshot()
}
