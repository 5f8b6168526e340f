/*
 * Drives the save or delete of a catalog measurement unit as a state machine. initialState decides
 * whether the affected variations must be counted first. render then runs the worker that fits the
 * current state and either moves to the next state or emits UnitSaved or SaveDiscarded. A failure
 * becomes an alert whose text depends on the action, on whether the unit is new and on whether the
 * error was a network error. Retry returns to the state that failed, so its worker runs again.
 * Every worker goes through cogs and subscribes on the main scheduler.
 */
package com.squareup.items.unit

import com.squareup.cogs.Cogs
import com.squareup.editunit.R
import com.squareup.items.unit.SaveUnitAction.DELETE
import com.squareup.items.unit.SaveUnitAction.UPDATE
import com.squareup.items.unit.SaveUnitResult.SaveDiscarded
import com.squareup.items.unit.SaveUnitResult.UnitSaved
import com.squareup.items.unit.SaveUnitState.DisplayCountOfAffectedVariations
import com.squareup.items.unit.SaveUnitState.FetchingCountOfAffectedVariations
import com.squareup.items.unit.SaveUnitState.Saving
import com.squareup.items.unit.SaveUnitState.UnitSaveFailed
import com.squareup.items.unit.SaveUnitState.UnitSaveFailed.FetchingCountFailed
import com.squareup.items.unit.SaveUnitState.UnitSaveFailed.SavingFailed
import com.squareup.items.unit.UnitSaveFailedAlertScreen.UnitSaveFailedAlertScreenConfiguration
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.shared.catalog.sync.SyncError
import com.squareup.shared.catalog.sync.SyncError.ErrorType.HTTP_NETWORK
import com.squareup.shared.catalog.sync.SyncResult
import com.squareup.shared.catalog.sync.SyncTasks
import com.squareup.thread.Main
import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.Worker
import com.squareup.workflow.WorkflowAction.Companion.emitOutput
import com.squareup.workflow.action
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.rx2.PublisherWorker
import io.reactivex.Scheduler
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow
import org.reactivestreams.Publisher
import javax.inject.Inject

class RealSaveUnitWorkflow @Inject constructor(
  private val cogs: Cogs,
  @Main private val mainScheduler: Scheduler
) : StatefulWorkflow<SaveUnitInput, SaveUnitState, SaveUnitResult, Map<MainAndModal, Screen<*, *>>>(), SaveUnitWorkflow {

  /**
   * A restored snapshot takes priority over the input. For example, UPDATE of a unit that is not
   * new gives FetchingCountOfAffectedVariations wrapping a Saving, while UPDATE of a new unit
   * gives the bare Saving.
   */
  override fun initialState(input: SaveUnitInput, snapshot: Snapshot?): SaveUnitState {
    // Only new units skip fetching the count of affected variations
    val isEditingExisting = when (input.saveUnitAction) {
      UPDATE -> !input.unitToSave.isNew
      DELETE -> true
    }

    val initialState = Saving(
        idempotencyKey = input.idempotencyKey,
        unitToSave = input.unitToSave,
        saveUnitAction = input.saveUnitAction
    ).let {
      // The Saving is kept inside the fetching state as incomingSaving so it can be entered
      // unchanged once the count is known or confirmed.
      if (isEditingExisting) FetchingCountOfAffectedVariations(it) else it
    }
    // Return if present a restored state and if not keep going with the initial state
    return snapshot?.bytes?.let { SaveUnitState.fromSnapshot(it) } ?: initialState
  }

  override fun snapshotState(state: SaveUnitState): Snapshot = state.toSnapshot()

  override fun render(
    input: SaveUnitInput,
    state: SaveUnitState,
    context: RenderContext<SaveUnitState, in SaveUnitResult>
  ): Map<MainAndModal, Screen<*, *>> {
    return when (state) {
      is Saving -> {
        // The worker is chosen from the action. Saving builds no screen of its own and shows the
        // progress screen while the worker runs.
        val worker = when (state.saveUnitAction) {
          UPDATE -> UpsertUnit(state.idempotencyKey, state.unitToSave)
          DELETE -> DeleteUnitAndSync(state.unitToSave.id)
        }
        // The worker is keyed by the idempotency key. Because doesSameWorkAs matches any worker of
        // the same class, a re-render with the same key keeps the running worker instead of
        // starting a new one.
        context.runningWorker(worker, state.idempotencyKey) { syncResult ->
          if (syncResult.error == null) {
            val unit = when (state.saveUnitAction) {
              // An upsert returns the stored object, which is cast back to a measurement unit. A
              // delete returns no object, so the unit from the input is emitted instead.
              UPDATE -> syncResult.get() as CatalogMeasurementUnit
              DELETE -> state.unitToSave
            }
            emitOutput(UnitSaved(unit))
          } else {
            // The failed Saving is stored inside SavingFailed so that Retry can restore it
            // exactly.
            action { nextState = SavingFailed(state, getUnitSaveFailedAlertScreenConfiguration(syncResult.error, state)) }
          }
        }
        MainAndModal.onlyScreen(SaveInProgressScreen().asLegacyScreen())
      }
      is FetchingCountOfAffectedVariations -> {
        context.runningWorker(
            FetchCountOfAffectedVariations(state.incomingSaving.unitToSave.id),
            state.incomingSaving.idempotencyKey
        ) { syncResult ->
          if (syncResult.error == null) {
            // The count was requested with MAX_DISPLAYED_COUNT_OF_AFFECTED_VARIATIONS as its
            // limit. A nonzero count needs confirmation, while zero goes straight to saving.
            syncResult.get().let { affectedVariationCount ->
              if (affectedVariationCount != 0) {
                // Show variation count confirmation
                action {
                  nextState = DisplayCountOfAffectedVariations(affectedVariationCount, state.incomingSaving)
                }
              } else {
                // Save without any affected variations warning
                action { nextState = state.incomingSaving }
              }
            }
          } else {
            // Fetch failed, show variation count failure alert
            action { nextState = FetchingCountFailed(state, getUnitSaveFailedAlertScreenConfiguration(syncResult.error, state.incomingSaving)) }
          }
        }
        MainAndModal.onlyScreen(SaveInProgressScreen().asLegacyScreen())
      }
      is DisplayCountOfAffectedVariations -> {
        // The progress screen stays underneath so the confirmation alert is shown over it.
        MainAndModal.stack(
            SaveInProgressScreen().asLegacyScreen(),
            CountOfAffectedVariationsAlertScreen(state, context.onEvent { event: CountOfAffectedVariationsAlertScreen.Event ->
              when (event) {
                is CountOfAffectedVariationsAlertScreen.Event.Confirm -> action { nextState = state.incomingSaving }
                is CountOfAffectedVariationsAlertScreen.Event.Cancel -> emitOutput(SaveDiscarded)
              }
            }).asLegacyScreen()
        )
      }
      is UnitSaveFailed -> {
        // Retry restores the stored state, and rendering that state starts its worker again.
        // Cancel ends the workflow without a save.
        val modal = UnitSaveFailedAlertScreen(state, context.onEvent { event: UnitSaveFailedAlertScreen.Event ->
          when (event) {
            is UnitSaveFailedAlertScreen.Event.Retry -> when (state) {
              is SavingFailed -> action { nextState = state.previousSaving }
              is FetchingCountFailed -> action { nextState = state.previousFetchingCount }
            }
            is UnitSaveFailedAlertScreen.Event.Cancel -> emitOutput(SaveDiscarded)
          }
        })
        // Unlike the other states, only the modal is supplied here.
        MainAndModal.partial(modal.asLegacyScreen())
      }
    }
  }

  /**
   * Picks the alert texts for a failed save. For example, UPDATE of a new unit with an
   * HTTP_NETWORK error gives create_unit_failed_alert_title,
   * create_unit_failed_alert_message_due_to_network and a network flag of true. DELETE with any
   * other error gives the delete title and the not_due_to_network message.
   */
  internal fun getUnitSaveFailedAlertScreenConfiguration(
    syncError: SyncError,
    saving: Saving
  ): UnitSaveFailedAlertScreenConfiguration {
    val wasDueToNetworkError = syncError.errorType == HTTP_NETWORK

    val titleResourceId = when (saving.saveUnitAction) {
      UPDATE -> {
        if (saving.unitToSave.isNew) R.string.create_unit_failed_alert_title
        else R.string.edit_unit_failed_alert_title
      }
      DELETE -> R.string.delete_unit_failed_alert_title
    }
    val bodyResourceId = when (saving.saveUnitAction) {
      UPDATE -> {
        if (saving.unitToSave.isNew) {
          if (wasDueToNetworkError) R.string.create_unit_failed_alert_message_due_to_network
          else R.string.create_unit_failed_alert_message_not_due_to_network
        } else {
          if (wasDueToNetworkError) R.string.edit_unit_failed_alert_message_due_to_network
          else R.string.edit_unit_failed_alert_message_not_due_to_network
        }
      }
      DELETE -> {
        if (wasDueToNetworkError) R.string.delete_unit_failed_alert_message_due_to_network
        else R.string.delete_unit_failed_alert_message_not_due_to_network
      }
    }
    return UnitSaveFailedAlertScreenConfiguration(titleResourceId, bodyResourceId, wasDueToNetworkError)
  }

  private inner class FetchCountOfAffectedVariations(private val unitId: String) : Worker<SyncResult<Int>> {
    override fun run(): Flow<SyncResult<Int>> {
      // The online count query is limited to MAX_DISPLAYED_COUNT_OF_AFFECTED_VARIATIONS, and the
      // resulting Single is turned into a Flow through a Flowable so it can run as a worker.
      return cogs.asSingleOnline { online ->
        online.countVariationsWithAssignedUnit(unitId, MAX_DISPLAYED_COUNT_OF_AFFECTED_VARIATIONS)
      }.subscribeOn(mainScheduler).toFlowable().asFlow()
    }

    override fun doesSameWorkAs(otherWorker: Worker<*>) = otherWorker is FetchCountOfAffectedVariations
  }

  private inner class UpsertUnit(
    private val idempotencyKey: String,
    private val unit: CatalogMeasurementUnit
  ) : PublisherWorker<SyncResult<CatalogConnectV2Object>>() {
    override fun runPublisher(): Publisher<SyncResult<CatalogConnectV2Object>> {
      // Single.create bridges the callback API, completing the Single with whatever SyncResult the
      // callback receives, including results that carry an error.
      return Single.create<SyncResult<CatalogConnectV2Object>> {
        cogs.upsertCatalogConnectV2Object(idempotencyKey, unit, true) { result: SyncResult<CatalogConnectV2Object> ->
          it.onSuccess(result)
        }
      }.subscribeOn(mainScheduler).toFlowable()
    }

    override fun doesSameWorkAs(otherWorker: Worker<*>) = otherWorker is UpsertUnit
  }

  private inner class DeleteUnitAndSync(private val unitId: String) : PublisherWorker<SyncResult<Void>>() {
    override fun runPublisher(): Publisher<SyncResult<Void>> {
      // Deletes online, then syncs the catalog when the delete succeeded
      return cogs.asSingleOnline { online ->
        online.deleteCatalogConnectV2Object(unitId)
      }.flatMap { result: SyncResult<Boolean> ->
        if (result.error == null) {
          // After a successful delete, the Boolean result is replaced by the catalog sync's own
          // result, so a failed sync still reaches render through the error field.
          cogs.syncAsSingle().map { syncResult ->
            SyncTasks.explodeOnException<Void>().call(syncResult)
            syncResult
          }
        } else {
          // If the delete failed, the sync is skipped and the delete's error is rewrapped with a
          // null value so render takes its failure branch.
          Single.just(SyncResult<Void>(null, result.error))
        }
      }.subscribeOn(mainScheduler).toFlowable()
    }

    override fun doesSameWorkAs(otherWorker: Worker<*>) = otherWorker is DeleteUnitAndSync
  }

  companion object {
    /**
     * The count query is given this as its limit, which bounds the number shown in the
     * confirmation alert.
     */
    const val MAX_DISPLAYED_COUNT_OF_AFFECTED_VARIATIONS = 100
  }
}
