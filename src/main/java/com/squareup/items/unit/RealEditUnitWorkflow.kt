/*
 * Runs the create, edit and delete flow for one catalog measurement unit as a state machine.
 * `initialState` turns the input into a standard-unit picker, an edit form or an internet check.
 * `render` maps each state to screens whose event handlers either move to the next state or emit
 * an `EditUnitResult`. Saving and deleting are handed to the `SaveUnitWorkflow` child through the
 * `Saving` state. The list of standard units the picker offers is kept in a field that
 * `initialState` fills only for `CreateUnit` input, and both the search filter and the discard
 * path read it.
 */
package com.squareup.items.unit

import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.items.unit.EditUnitInput.AddDefaultStandardUnit
import com.squareup.items.unit.EditUnitInput.CreateUnit
import com.squareup.items.unit.EditUnitInput.ModifyExistingUnit
import com.squareup.items.unit.EditUnitState.CheckInternetAvailability
import com.squareup.items.unit.EditUnitState.DuplicateCustomUnitName
import com.squareup.items.unit.EditUnitState.EditUnit
import com.squareup.items.unit.EditUnitState.EditsDiscardAttempted
import com.squareup.items.unit.EditUnitState.HasOriginalUnit
import com.squareup.items.unit.EditUnitState.RequiresInternet
import com.squareup.items.unit.EditUnitState.Saving
import com.squareup.items.unit.EditUnitState.StandardUnitsList
import com.squareup.items.unit.EditUnitState.WarnInternetUnavailable
import com.squareup.items.unit.StandardUnitsListScreen.Event.CreateCustomUnit
import com.squareup.items.unit.StandardUnitsListScreen.Event.SearchQueryChanged
import com.squareup.items.unit.StandardUnitsListScreen.Event.StandardUnitSelected
import com.squareup.items.unit.ui.isCustomUnit
import com.squareup.protos.connect.v2.common.MeasurementUnit
import com.squareup.quantity.localizedAbbreviation
import com.squareup.quantity.localizedName
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.util.Res
import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.action
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.rx2.asWorker
import java.util.UUID
import javax.inject.Inject
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogMeasurementUnit as CatalogMeasurementUnitProto
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit.Builder as EditUnitBuilder

/**
 * Turns `EditUnitInput` into `EditUnitResult`, rendering a map of `MAIN`/`MODAL` layers. `res`
 * localizes unit names, `connectivityMonitor` feeds the internet check and `eventLogger` records
 * completed saves.
 */
class RealEditUnitWorkflow @Inject constructor(
  private val res: Res,
  private val saveUnitWorkflow: SaveUnitWorkflow,
  private val allStandardUnits: AllPredefinedStandardUnits,
  private val connectivityMonitor: ConnectivityMonitor,
  private val eventLogger: EditUnitEventLogger,
  private val features: Features,
) : StatefulWorkflow<EditUnitInput, EditUnitState, EditUnitResult, Map<MainAndModal, Screen<*, *>>>(), EditUnitWorkflow {

  /**
   * Holds the predefined standard units that no entry in `input.unitsInUse` already uses, with
   * their localized name and abbreviation. It is assigned only by
   * `populateAllAvailableStandardUnits`, so reading it before a `CreateUnit` input has been seen
   * throws `UninitializedPropertyAccessException`.
   */
  private lateinit var allAvailableStandardUnits: List<LocalizedStandardUnit>

  override fun initialState(
    input: EditUnitInput,
    snapshot: Snapshot?
  ): EditUnitState {
    // Declared as `var` because a state that implements `RequiresInternet` is wrapped below before
    // it is returned.
    var initialState: EditUnitState = when (input) {
      is CreateUnit -> {
        // Must run before the branches below, which read the list it fills.
        populateAllAvailableStandardUnits(input)
        // With no prepopulated name, the picker opens if any standard unit is still free.
        // Otherwise the form opens directly on a blank custom unit.
        if (input.prepopulatedName.isEmpty()) {
          if (allAvailableStandardUnits.isNotEmpty()) {
            StandardUnitsList(allAvailableStandardUnits)
          } else {
            val catalogMeasurementUnitBuilder = buildNewCustomUnit("")
            EditUnit(
              catalogMeasurementUnitBuilder.build(),
              catalogMeasurementUnitBuilder,
              isDefaultUnit = false
            )
          }
        } else {
          // Maps each free standard unit to its `MeasurementUnit` when its localized name equals
          // the prepopulated name, ignoring case, and to null otherwise. `reduceOrNull` then keeps
          // the last non-null entry. For example, `[null, B, null]` reduces to `B`, all nulls give
          // null, and an empty list gives null.
          val matchingStandardUnit = allAvailableStandardUnits
            .map { standardUnit ->
              if (input.prepopulatedName.equals(standardUnit.name, ignoreCase = true)) {
                standardUnit.measurementUnit
              } else {
                null
              }
            }.reduceOrNull { acc, unit ->
              unit ?: acc
            }
          // A name that matches a free standard unit starts the form as that standard unit. Any
          // other name starts a custom unit with that name.
          val catalogMeasurementUnitBuilder = if (matchingStandardUnit != null) {
            buildNewStandardUnit(matchingStandardUnit)
          } else {
            buildNewCustomUnit(input.prepopulatedName)
          }
          EditUnit(
            catalogMeasurementUnitBuilder.build(),
            catalogMeasurementUnitBuilder,
            isDefaultUnit = false
          )
        }
      }

      is AddDefaultStandardUnit -> {
        // Only this input marks the form as editing the default unit.
        val catalogMeasurementUnitBuilder = buildNewStandardUnit(input.defaultStandardUnit)
        EditUnit(catalogMeasurementUnitBuilder.build(), catalogMeasurementUnitBuilder, isDefaultUnit = true)
      }

      is ModifyExistingUnit -> {
        val unitToEdit = input.unitToEdit
        // The builder collects the edits while `unitToEdit` stays untouched as `originalUnit`. The
        // discard handler compares the two to decide whether to warn about unsaved changes.
        val catalogMeasurementUnitBuilder = EditUnitBuilder(input.unitToEdit)
        EditUnit(unitToEdit, catalogMeasurementUnitBuilder, isDefaultUnit = false)
      }
    }

    // A state that needs connectivity is not shown until `CheckInternetAvailability` confirms a
    // connection. The check later resumes that state as its pending state.
    if (initialState is RequiresInternet) {
      initialState = CheckInternetAvailability(initialState)
    }

    // A restored snapshot replaces the computed state. The standard-unit list was still filled
    // above for `CreateUnit`, so later filtering and back navigation keep working after a restore.
    val restoredState = snapshot?.let { EditUnitState.fromSnapshot(snapshot.bytes()) }
    return restoredState ?: initialState
  }

  override fun snapshotState(state: EditUnitState): Snapshot {
    return state.toSnapshot()
  }

  override fun render(
    input: EditUnitInput,
    state: EditUnitState,
    context: RenderContext<EditUnitState, in EditUnitResult>
  ): Map<MainAndModal, Screen<*, *>> {
    return when (state) {
      is StandardUnitsList -> {
        val standardUnitsListScreen = StandardUnitsListScreen(
          state,
          context.onEvent { event ->
            when (event) {
              is SearchQueryChanged -> action {
                // Always filters the full free list, not the list currently shown. Shortening the
                // query therefore widens the results again.
                val filteredStandardUnitsList = getFilteredStandardUnits(event.newSearchQuery)
                nextState = StandardUnitsList(filteredStandardUnitsList)
              }

              is StandardUnitSelected -> {
                // The builder is created when the event arrives, and the action only installs it.
                val newUnitBuilder = buildNewStandardUnit(event.standardUnit)
                action {
                  nextState = EditUnit(
                    newUnitBuilder.build(),
                    newUnitBuilder,
                    isDefaultUnit = false
                  )
                }
              }

              is CreateCustomUnit -> {
                val newUnitBuilder = buildNewCustomUnit(event.prepopulatedName)
                action {
                  nextState = EditUnit(
                    newUnitBuilder.build(),
                    newUnitBuilder,
                    isDefaultUnit = false
                  )
                }
              }

              // Leaving the picker ends the whole workflow as discarded.
              StandardUnitsListScreen.Event.Exit -> {
                WorkflowAction.emitOutput(EditUnitResult.EditDiscarded)
              }
            }
          }
        ).asLegacyScreen()

        MainAndModal.onlyScreen(standardUnitsListScreen)
      }

      is EditUnit -> {
        val editUnitScreen = EditUnitScreen(
          state,
          context.onEvent { event ->
            when (event) {
              is EditUnitScreen.Event.SaveEdits -> {
                // Precision is applied to every unit. Only custom units also take the typed name
                // and abbreviation.
                var newOrUpdatedUnitBuilder = state.currentUnitInEditing
                  .setPrecision(event.newPrecision)
                // Has no initializer. Every branch of the `when` below assigns it, or returns
                // early.
                var overrideUnitBuilder: EditUnitBuilder?
                when (state.currentUnitInEditing.build().measurementUnit.isCustomUnit()) {
                  true -> {
                    newOrUpdatedUnitBuilder = newOrUpdatedUnitBuilder
                      .setCustomUnitName(event.newName.trim())
                      .setCustomUnitAbbreviation(event.newAbbreviation.trim())

                    // Passes the untrimmed name, because the check trims both sides itself.
                    // Passing the edited unit's id keeps a unit that keeps its own name from
                    // counting as a duplicate.
                    val isCustomUnitNameDuplicate = doesNewNameDuplicateExistingNames(
                      newUnitName = event.newName,
                      unitsInUse = input.unitsInUse,
                      unitInEditingId = input.unitToEdit?.id
                    )
                    if (isCustomUnitNameDuplicate) {
                      // `return@onEvent` leaves the handler early, so no id or save is produced.
                      // The duplicate state carries the built unit so the entered values survive
                      // the alert.
                      return@onEvent action {
                        nextState = DuplicateCustomUnitName(
                          state.originalUnit,
                          newOrUpdatedUnitBuilder.build(),
                          state.isDefaultUnit
                        )
                      }
                    }

                    // A new custom unit named exactly like a standard unit is saved as that standard unit.
                    overrideUnitBuilder = when (state.isCreatingNewUnit) {
                      true -> {
                        // Compares against every predefined unit, including units already in use,
                        // not just the free ones.
                        val hasExactStandardUnitMatchWithUnitName = matchingStandardUnit(
                          newUnitName = event.newName,
                          allPredefinedStandardUnits = allStandardUnits.units
                        )
                        when (hasExactStandardUnitMatchWithUnitName) {
                          null -> {
                            null
                          }

                          else -> {
                            // Starts from the original unit's backing proto so its other fields
                            // carry over. Only `measurement_unit_data` is replaced, using the
                            // matched standard unit and the new precision.
                            val newMeasurementUnitBuilder = state.originalUnit.backingObject.newBuilder()
                              .measurement_unit_data(
                                CatalogMeasurementUnitProto(
                                  hasExactStandardUnitMatchWithUnitName,
                                  event.newPrecision
                                )
                              )
                            EditUnitBuilder(CatalogMeasurementUnit(newMeasurementUnitBuilder.build()))
                          }
                        }
                      }

                      false -> {
                        null
                      }
                    }
                  }

                  false -> {
                    overrideUnitBuilder = null
                  }
                }
                // A fresh key is generated for each save. For a new unit the same key, prefixed
                // with "#", also becomes the id on both builders, so the override and the custom
                // version always share one id.
                val idempotencyKey = UUID.randomUUID().toString()
                if (state.isCreatingNewUnit) {
                  newOrUpdatedUnitBuilder = newOrUpdatedUnitBuilder
                    .setId("#$idempotencyKey")
                  overrideUnitBuilder = overrideUnitBuilder?.setId("#$idempotencyKey")
                }
                val newOrUpdatedUnitToSave = newOrUpdatedUnitBuilder.build()
                val overrideUnitToSave = overrideUnitBuilder?.build()
                // The standard-unit override is saved when present. `currentUnitInEditing` still
                // holds the custom version, so a discarded save returns to what the user typed.
                // Creation also uses `UPDATE`, and `logMeasurementUnitSave` tells the two cases
                // apart by `isCreatingNewUnit`.
                action {
                  nextState = Saving(
                    idempotencyKey = idempotencyKey,
                    unitToSave = overrideUnitToSave ?: newOrUpdatedUnitToSave,
                    currentUnitInEditing = newOrUpdatedUnitToSave,
                    originalUnit = state.originalUnit,
                    saveUnitAction = SaveUnitAction.UPDATE,
                    isDefaultUnit = state.isDefaultUnit
                  )
                }
              }

              is EditUnitScreen.Event.DiscardEdits -> {
                // An unchanged unit is discarded at once. Any difference from `originalUnit` first
                // opens the unsaved-changes alert.
                when (state.originalUnit == state.currentUnitInEditing.build()) {
                  true -> {
                    discardAction(state, state.currentUnitInEditing)
                  }

                  false -> {
                    action {
                      nextState = EditsDiscardAttempted(
                        originalUnit = state.originalUnit,
                        updatedUnit = state.currentUnitInEditing.build(),
                        isDefaultUnit = state.isDefaultUnit
                      )
                    }
                  }
                }
              }
              is EditUnitScreen.Event.DeleteUnit -> {
                // A delete gets its own idempotency key and sends the current built unit to the
                // child with `SaveUnitAction.DELETE`.
                val idempotencyKey = UUID.randomUUID().toString()
                action {
                  nextState = Saving(
                    idempotencyKey = idempotencyKey,
                    unitToSave = state.currentUnitInEditing.build(),
                    originalUnit = state.originalUnit,
                    saveUnitAction = SaveUnitAction.DELETE,
                    isDefaultUnit = state.isDefaultUnit
                  )
                }
              }
            }
          }
        ).asLegacyScreen()

        MainAndModal.onlyScreen(editUnitScreen)
      }

      is DuplicateCustomUnitName -> {
        // The edit form is kept as the main layer behind the alert with a null event handler, so
        // only the alert reacts to input.
        MainAndModal.stack(
          EditUnitScreen(
            EditUnit(
              originalUnit = state.originalUnit,
              currentUnitInEditing = EditUnitBuilder(state.updatedUnit),
              isDefaultUnit = state.isDefaultUnit
            ),
            null
          ).asLegacyScreen(),
          DuplicateCustomUnitNameScreen(
            state,
            context.onEvent { event ->
              when (event) {
                is DuplicateCustomUnitNameScreen.Event.Confirm -> {
                  // Confirming the alert returns to the form with the rejected name still filled
                  // in, so the user can correct it.
                  action {
                    nextState = EditUnit(
                      originalUnit = state.originalUnit,
                      currentUnitInEditing = EditUnitBuilder(state.updatedUnit),
                      isDefaultUnit = state.isDefaultUnit
                    )
                  }
                }

                else -> {
                  // Events other than `Confirm` leave the state unchanged.
                  WorkflowAction.noAction()
                }
              }
            }
          ).asLegacyScreen()
        )
      }

      is EditsDiscardAttempted -> {
        MainAndModal.stack(
          EditUnitScreen(
            EditUnit(
              originalUnit = state.originalUnit,
              currentUnitInEditing = EditUnitBuilder(state.updatedUnit),
              isDefaultUnit = state.isDefaultUnit
            ),
            null
          ).asLegacyScreen(),
          UnitUnsavedChangesAlertScreen(
            state,
            context.onEvent { event ->
              when (event) {
                is UnitUnsavedChangesAlertScreen.Event.Discard -> {
                  // Passes the edited unit so the back-button decision is based on what the user
                  // changed.
                  discardAction(state, EditUnitBuilder(state.updatedUnit))
                }

                is UnitUnsavedChangesAlertScreen.Event.Resume -> {
                  action {
                    nextState = EditUnit(
                      originalUnit = state.originalUnit,
                      currentUnitInEditing = EditUnitBuilder(state.updatedUnit),
                      isDefaultUnit = state.isDefaultUnit
                    )
                  }
                }
              }
            }
          ).asLegacyScreen()
        )
      }

      is Saving -> {
        // The child input is rebuilt from the `Saving` state on every render. The state does not
        // change while the child runs, so its input stays the same.
        val saveUnitInput = SaveUnitInput(state.idempotencyKey, state.unitToSave, state.saveUnitAction)
        val saveResult =
          context.renderChild(saveUnitWorkflow, saveUnitInput) { result ->
            when (result) {
              is SaveUnitResult.UnitSaved -> {
                // Logging runs before the output is emitted, using the pre-save state to choose
                // between create, edit and delete.
                logMeasurementUnitSave(result, state, input.unitCreationSource)
                WorkflowAction.emitOutput(EditUnitResult.EditSaved(result.savedUnit))
              }

              is SaveUnitResult.SaveDiscarded -> {
                // If the child abandons the save, the form returns with the unit as last edited,
                // not the override that was sent to the child.
                action {
                  nextState = EditUnit(
                    state.originalUnit,
                    currentUnitInEditing = EditUnitBuilder(state.currentUnitInEditing),
                    isDefaultUnit = state.isDefaultUnit
                  )
                }
              }
            }
          }
            .toMutableMap()
        // While the save workflow renders nothing on the MAIN layer, keep the edit screen there
        // without handling its events.
        if (saveResult[MainAndModal.MAIN] == null) {
          // This placeholder is used only when the child leaves `MAIN` empty. Its handler always
          // returns `noAction`.
          val editUnitScreen = EditUnitScreen(
            EditUnit(
              state.originalUnit,
              currentUnitInEditing = EditUnitBuilder(state.currentUnitInEditing),
              isDefaultUnit = state.isDefaultUnit
            ),
            context.onEvent { WorkflowAction.noAction() }
          ).asLegacyScreen()

          saveResult[MainAndModal.MAIN] = editUnitScreen
        }

        saveResult.toMap()
      }

      is CheckInternetAvailability -> {
        // `first(CONNECTED)` takes the first internet state the monitor emits. It yields
        // `CONNECTED` only if the stream completes without emitting anything.
        context.runningWorker(
          connectivityMonitor.internetState()
            .first(InternetState.CONNECTED)
            .asWorker()
        ) { internetStatus ->
          when (internetStatus) {
            InternetState.CONNECTED -> {
              action {
                // Casts `pendingState` back to `EditUnitState` so the blocked state can resume
                // unchanged.
                nextState = state.pendingState as EditUnitState
              }
            }
            InternetState.NOT_CONNECTED -> {
              action {
                nextState = WarnInternetUnavailable(state.pendingState)
              }
            }
          }
        }

        // `partial` supplies only the checking screen while the result is awaited.
        MainAndModal.partial(CheckInternetAvailabilityScreen().asLegacyScreen())
      }
      is WarnInternetUnavailable -> {
        MainAndModal.partial(
          InternetNotAvailableAlertScreen(
            context.onEvent { event ->
              when (event) {
                is InternetNotAvailableAlertScreen.Event.Cancel -> {
                  // Cancelling the internet alert ends the workflow as discarded.
                  WorkflowAction.emitOutput(EditUnitResult.EditDiscarded)
                }
                is InternetNotAvailableAlertScreen.Event.Retry -> {
                  action {
                    // Retry starts a new connectivity check for the same blocked state, which runs
                    // a new worker.
                    nextState = CheckInternetAvailability(state.blockedState)
                  }
                }
              }
            }
          ).asLegacyScreen()
        )
      }
    }
  }

  /**
   * Decides where a discard goes. If `shouldShowBackButton` holds for the given builder, the user
   * returns to the full free standard-unit list, with any earlier search query dropped. Otherwise
   * the workflow emits `EditDiscarded`.
   */
  internal fun discardAction(
    state: HasOriginalUnit,
    currentUnitInEditing: EditUnitBuilder
  ): WorkflowAction<EditUnitState, EditUnitResult> {
    return when (state.shouldShowBackButton(currentUnitInEditing)) {
      true -> {
        action {
          nextState = StandardUnitsList(allAvailableStandardUnits)
        }
      }

      false -> {
        WorkflowAction.emitOutput(EditUnitResult.EditDiscarded)
      }
    }
  }

  private fun populateAllAvailableStandardUnits(input: EditUnitInput) {
    // Removes each standard unit whose `MeasurementUnit` already backs a unit in use. The in-use
    // list is rebuilt for every standard unit tested. The remaining units are then paired with
    // their localized name and abbreviation.
    allAvailableStandardUnits = allStandardUnits.units.filter { standardUnit ->
      standardUnit !in input.unitsInUse.map { it.backingUnit.measurementUnit }
    }.map { standardUnit ->
      LocalizedStandardUnit(
        measurementUnit = standardUnit,
        name = standardUnit.localizedName(res),
        abbreviation = standardUnit.localizedAbbreviation(res)
      )
    }
  }

  internal fun getFilteredStandardUnits(searchQuery: String): List<LocalizedStandardUnit> {
    // Keeps a unit when either its name or its abbreviation contains the query, ignoring case. An
    // empty query matches every unit, because every string contains "".
    return allAvailableStandardUnits.filter { localizedStandardUnit ->
      localizedStandardUnit.name.contains(searchQuery, ignoreCase = true) ||
        localizedStandardUnit.abbreviation.contains(searchQuery, ignoreCase = true)
    }
  }

  /**
   * Build a new CatalogMeasurementUnit.Builder, which is used to construct a new custom unit
   * while the user modifies the unit for their business.
   */
  private fun buildNewCustomUnit(customUnitName: String): EditUnitBuilder {
    // A new custom unit starts with the given name and an empty abbreviation.
    return EditUnitBuilder(customUnitName, "")
  }

  /**
   * Build a new CatalogMeasurementUnit.Builder, which is used to construct a new standard unit
   * while the user modifies the unit for their business.
   */
  private fun buildNewStandardUnit(standardUnit: MeasurementUnit): EditUnitBuilder =
    when {
      // The unit fields are tested in order: area, length, weight, volume, then time. The first
      // one that is set decides the builder.
      standardUnit.area_unit != null -> {
        EditUnitBuilder(standardUnit.area_unit)
      }
      standardUnit.length_unit != null -> {
        EditUnitBuilder(standardUnit.length_unit)
      }
      standardUnit.weight_unit != null -> {
        EditUnitBuilder(standardUnit.weight_unit)
      }
      standardUnit.volume_unit != null -> {
        EditUnitBuilder(standardUnit.volume_unit)
      }
      standardUnit.time_unit != null -> {
        EditUnitBuilder(standardUnit.time_unit)
      }
      else -> {
        // A `MeasurementUnit` with none of the five fields set cannot become a standard unit, so
        // it is rejected.
        throw IllegalArgumentException("No standard unit found.")
      }
    }

  internal fun doesNewNameDuplicateExistingNames(
    newUnitName: String,
    unitsInUse: Set<SelectableUnit>,
    unitInEditingId: String?
  ): Boolean {
    // An empty set can never hold a duplicate.
    if (unitsInUse.isEmpty()) {
      return false
    }
    for (unitInUse in unitsInUse) {
      // Names match after trimming and lowercasing both sides, so " Box " and "box" collide. The
      // match does not count if the unit in use has the edited unit's id. For a new unit the id is
      // null, so any unit whose id differs from null counts.
      if (unitInUse.name.trim().lowercase() == newUnitName.trim().lowercase() && unitInUse.id != unitInEditingId) {
        return true
      }
    }
    return false
  }

  internal fun matchingStandardUnit(
    newUnitName: String,
    allPredefinedStandardUnits: List<MeasurementUnit>
  ): MeasurementUnit? {
    // Returns the first predefined unit whose lowercased localized name equals the trimmed,
    // lowercased new name, or null. Only the new name is trimmed, not the localized name.
    return allPredefinedStandardUnits.find { predefinedStandardUnit ->
      predefinedStandardUnit.localizedName(res).lowercase() == newUnitName.trim().lowercase()
    }
  }

  private fun logMeasurementUnitSave(
    unitSaved: SaveUnitResult.UnitSaved,
    saving: Saving,
    unitCreationSource: EditUnitEventLogger.UnitCreationSource?
  ) {
    val savedUnit = unitSaved.savedUnit

    // An `UPDATE` is logged as a create or an edit depending on whether a new unit was being
    // created. A `DELETE` logs only the saved unit.
    when (saving.saveUnitAction) {
      SaveUnitAction.UPDATE -> {
        when (saving.isCreatingNewUnit) {
          true -> {
            // A creation must carry a `unitCreationSource`. If it is null, `!!` throws a
            // `NullPointerException` here, before the output is emitted.
            eventLogger.logMeasurementUnitCreate(
              savedUnit, unitCreationSource!!
            )
          }
          false -> {
            // An edit is logged together with the original unit, so the logger receives both the
            // before and after versions.
            eventLogger.logMeasurementUnitEdit(
              savedUnit, saving.originalUnit
            )
          }
        }
      }
      SaveUnitAction.DELETE -> {
        eventLogger.logMeasurementUnitDelete(savedUnit)
      }
    }
  }
}
