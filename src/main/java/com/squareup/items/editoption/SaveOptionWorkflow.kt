/*
 * Runs a catalog update or delete for an item option, showing a progress card while a worker talks
 * to the server and a retry or cancel dialog when it fails. State starts as Saving, or is restored
 * from a parcelled snapshot. While in Saving, render runs one worker, chosen by the props subtype,
 * and maps its result to an Action. Success actions emit an output, and a failure moves the state
 * to Failed. Retry sets Saving again, so the next render starts a fresh worker with the same
 * props.
 */
package com.squareup.items.editoption

import android.os.Parcel
import com.squareup.cogs.Cogs
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.shared.catalog.Catalog
import com.squareup.shared.catalog.CatalogOnlineThenLocalTask
import com.squareup.shared.catalog.BatchUpsertCatalogConnectV2ObjectsResult
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption
import com.squareup.shared.catalog.sync.SyncResult
import com.squareup.shared.catalog.sync.SyncTasks
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toSnapshot
import io.reactivex.Single
import javax.inject.Inject

/**
 * Turns a [SaveOptionProps] into:
 * 1. [SaveOptionScreen] while it's working and
 * 2. [FailToSaveOptionScreen] as a dialog on error.
 */
internal class SaveOptionWorkflow @Inject constructor(
  private val cogs: Cogs
) : StatefulWorkflow<SaveOptionProps, SaveOptionState, SaveOptionOutput, Map<PosLayering, Screen<*, *>>>(
) {

  override fun initialState(
    props: SaveOptionProps,
    snapshot: Snapshot?
  ): SaveOptionState =
    snapshot?.let {
      // An empty snapshot byte string is handled like a missing snapshot, so the state falls back
      // to Saving.
      snapshot.bytes.takeIf { it.size > 0 }
        ?.let {
          val parcel = Parcel.obtain()
          val bytes = it.toByteArray()
          parcel.unmarshall(bytes, 0, bytes.size)
          // Rewinds after unmarshall so readParcelable reads from the start of the data rather
          // than from its end.
          parcel.setDataPosition(0)

          // A non-empty snapshot must hold a state, because a null read throws here; the parcel is
          // recycled only after a successful read.
          parcel.readParcelable<SaveOptionState>(Snapshot::class.java.classLoader)!!.also {
            parcel.recycle()
          }
        }
    } ?: SaveOptionState.Saving

  override fun render(
    props: SaveOptionProps,
    state: SaveOptionState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (state) {
      is SaveOptionState.Saving -> {
        // Props of neither subtype start no worker and only show the card.
        if (props is SaveOptionProps.UpdateOption) {
          context.runningWorker(
            updateOptionOnServer(
                props.option,
                props.idempotencyKey
              )
              .asWorker(),
          ) {
            // it is a SyncResult, and get() is called only when its error is null.
            if (it.error == null) {
              Action.CompleteSave(it.get())
            } else {
              Action.ShowFailureAlert
            }
          }
        } else if (props is SaveOptionProps.DeleteOption) {
          context.runningWorker(deleteOptionOnServer(props.optionId).asWorker()) {
            // The worker emits true only when both the delete and the sync that follows it
            // succeeded.
            if (it) Action.CompleteDeletion
            else Action.ShowFailureAlert
          }
        }
        // Show the save option screen as a card over the sheet.
        SaveOptionScreen.asLegacyScreen().toPosLayer(PosLayering.CARD_OVER_SHEET)
      }

      is SaveOptionState.Failed -> {
        // Button taps are turned into Retry or Discard actions by sending them through the action
        // sink.
        context.actionSink.let { sink ->
          PosLayering.partial(
            PosLayering.CARD_OVER_SHEET to SaveOptionScreen.asLegacyScreen(),
            PosLayering.DIALOG to FailToSaveOptionScreen(
              onRetry = { sink.send(Action.Retry) },
              onCancel = { sink.send(Action.Discard) }
            ).asLegacyScreen()
          )
        }
      }
    }
  }

  /**
   * Upserts on the server first, then writes the objects the server returned into the local
   * catalog; each retry from the same props reuses the same idempotency key.
   */
  private fun updateOptionOnServer(
    option: CatalogItemOption,
    idempotencyKey: String
  ): Single<SyncResult<CatalogItemOption>> = cogs.asSingleOnlineThenLocal(
    object : CatalogOnlineThenLocalTask<BatchUpsertCatalogConnectV2ObjectsResult, CatalogItemOption> {
      override fun perform(online: Catalog.Online): SyncResult<BatchUpsertCatalogConnectV2ObjectsResult> {
        return online.batchUpsertCatalogConnectV2Objects(
          listOf(option),
          idempotencyKey
        )
      }

      override fun perform(
        local: Catalog.Local,
        result: BatchUpsertCatalogConnectV2ObjectsResult
      ): CatalogItemOption {
        // Exactly one option was sent, so any other count of returned objects fails here before
        // anything is written locally.
        require(result.objects.size == 1)
        local.writeConnectV2Objects(result.objects)
        return result.objects[0] as CatalogItemOption
      }
    }
  )

  private fun deleteOptionOnServer(itemOptionId: String): Single<Boolean> {
    return cogs.asSingleOnline { online ->
      return@asSingleOnline online.deleteCatalogConnectV2Object(itemOptionId)
    }.flatMap { onlineTaskResult ->
      if (onlineTaskResult.error == null) {
        // After a successful delete a sync runs and its error decides the result; a failed delete
        // skips the sync and yields false.
        return@flatMap cogs.syncAsSingle().map {
          SyncTasks.explodeOnException<Void>().call(it)
          return@map it.error == null
        }
      } else {
        return@flatMap Single.just(false)
      }
    }
  }

  /**
   * Produces the parcel-based bytes that initialState reads back.
   */
  override fun snapshotState(state: SaveOptionState): Snapshot = state.toSnapshot()

  sealed class Action : WorkflowAction<SaveOptionProps, SaveOptionState, SaveOptionOutput>() {
    object Retry : Action() {
      override fun Updater.apply() {
        // Re-entering Saving makes render start the worker again.
        this.state = SaveOptionState.Saving
      }
    }

    data class CompleteSave(val updatedOption: CatalogItemOption) : Action() {
      override fun Updater.apply() {
        this.setOutput(SaveOptionOutput.Saved(updatedOption))
      }
    }

    object CompleteDeletion : Action() {
      override fun Updater.apply() {
        this.setOutput(SaveOptionOutput.Deleted)
      }
    }

    object ShowFailureAlert : Action() {
      override fun Updater.apply() {
        // Failed keeps the progress card and adds the failure dialog above it.
        this.state = SaveOptionState.Failed
      }
    }

    object Discard : Action() {
      override fun Updater.apply() {
        this.setOutput(SaveOptionOutput.Discarded)
      }
    }
  }
}
