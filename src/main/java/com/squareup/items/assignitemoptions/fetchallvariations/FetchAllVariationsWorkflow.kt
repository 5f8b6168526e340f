/*
 * Loads one catalog item by token and emits its variations, showing a progress screen while the
 * fetch runs. The workflow starts in FetchInProgress, or in a state restored from a snapshot, and
 * runs the fetch worker while that state is rendered. The worker's result becomes SucceededToFetch
 * or FailedToFetch. FetchFailed overlays a dialog: retry returns to FetchInProgress and starts a
 * new fetch, and cancel emits FetchCanceled.
 */
package com.squareup.items.assignitemoptions.fetchallvariations

import com.squareup.cogs.Cogs
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.items.assignitemoptions.fetchallvariations.FetchAllVariationsOutput.FetchCanceled
import com.squareup.items.assignitemoptions.fetchallvariations.FetchAllVariationsOutput.VariationsFetched
import com.squareup.items.assignitemoptions.fetchallvariations.FetchAllVariationsState.FetchFailed
import com.squareup.items.assignitemoptions.fetchallvariations.FetchAllVariationsState.FetchInProgress
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Item
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2ItemVariation
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object
import com.squareup.shared.catalog.sync.SyncResult
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import io.reactivex.Single
import javax.inject.Inject

class FetchAllVariationsWorkflow @Inject constructor(
  private val cogs: Cogs
) : StatefulWorkflow<
    FetchAllVariationsProps, FetchAllVariationsState, FetchAllVariationsOutput, Map<PosLayering, Screen<*, *>>>() {

  override fun initialState(
    props: FetchAllVariationsProps,
    snapshot: Snapshot?
  ): FetchAllVariationsState = snapshot?.toParcelable() ?: FetchInProgress

  override fun render(
    renderProps: FetchAllVariationsProps,
    renderState: FetchAllVariationsState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val actionSink = context.actionSink
    val screen = FetchInProgressScreen().asLegacyScreen()
    val layering =
      if (renderProps.shownInCard) PosLayering.CARD_OVER_SHEET else PosLayering.SHEET
    return when (renderState) {
      is FetchInProgress -> {
        // The worker runs only while FetchInProgress is rendered, so moving back into that state
        // through RetryFetch starts a fresh fetch.
        context.runningWorker(
          fetchItem(renderProps.itemToken).asWorker()
        ) { result ->
          if (result.error == null) {
            // The cast expects the fetched object to be an item, which provides the variation
            // list.
            val item = result.get() as CatalogConnectV2Item
            Action.SucceededToFetch(item.allVariations)
          } else {
            Action.FailedToFetch
          }
        }
        screen.toPosLayer(layering)
      }

      is FetchFailed -> {
        val failureDialogScreen = FetchAllVariationsFailedScreen(
          retryFetch = { actionSink.send(Action.RetryFetch) },
          cancelFetch = { actionSink.send(Action.CancelFetch) }
        ).asLegacyScreen()
        // The progress screen stays on its layer beneath the dialog, so the background is
        // unchanged when the failure appears.
        PosLayering.partial(
          layering to screen,
          PosLayering.DIALOG to failureDialogScreen
        )
      }
    }
  }

  private fun fetchItem(itemToken: String): Single<SyncResult<CatalogConnectV2Object>> {
    // Wraps the catalog lookup in a Single so render can run it as a worker.
    return cogs.asSingleOnline { it.retrieveCatalogConnectV2Object(itemToken) }
  }

  override fun snapshotState(state: FetchAllVariationsState): Snapshot = state.toSnapshot()

  sealed class Action : WorkflowAction<FetchAllVariationsProps, FetchAllVariationsState, FetchAllVariationsOutput>() {
    data class SucceededToFetch(private val variations: List<CatalogConnectV2ItemVariation>) : Action() {
      override fun Updater.apply() {
        // Success only emits output and leaves the state unchanged, so the parent decides what
        // follows.
        setOutput(VariationsFetched(variations))
      }
    }

    object FailedToFetch : Action() {
      override fun Updater.apply() {
        state = FetchFailed
      }
    }

    object RetryFetch : Action() {
      override fun Updater.apply() {
        state = FetchInProgress
      }
    }

    object CancelFetch : Action() {
      override fun Updater.apply() {
        setOutput(FetchCanceled)
      }
    }
  }
}
