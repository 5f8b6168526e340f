/*
 * Shows one card dispute's activity, unless a snapshot restores an earlier state. While the state
 * is FetchingDispute, render runs a worker that asks the repository for the dispute's activity,
 * and its result moves the state to ShowingDispute (mapped rows) or ErrorFetchingDispute. The
 * screen's retry handler returns the state to FetchingDispute, which starts the fetch again on the
 * next render. Selecting a row rewrites which selectable row is marked selected, and close emits
 * GoBack. State is saved to and restored from a parcelable snapshot.
 */
package com.squareup.balance.squarecard.disputes.detail

import com.squareup.balance.squarecard.disputes.data.RealSquareCardDisputesRepository
import com.squareup.balance.squarecard.disputes.data.SquareCardDisputeActivityResult
import com.squareup.balance.squarecard.disputes.data.SquareCardDisputeMapper
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

class SquareCardDisputesDetailWorkflow @Inject constructor(
  private val disputesRepository: RealSquareCardDisputesRepository,
  val mapper: SquareCardDisputeMapper
) : StatefulWorkflow<SquareCardDisputesDetailProps, SquareCardDisputesDetailState,
    SquareCardDisputesDetailOutput, LayerRendering>() {

  override fun initialState(
    props: SquareCardDisputesDetailProps,
    snapshot: Snapshot?
  ): SquareCardDisputesDetailState {

    // Without a snapshot the workflow starts in FetchingDispute, so the first render launches the
    // fetch.
    return snapshot?.toParcelable<SquareCardDisputesDetailState>()
      ?: SquareCardDisputesDetailState.FetchingDispute
  }

  override fun render(
    renderProps: SquareCardDisputesDetailProps,
    renderState: SquareCardDisputesDetailState,
    context: RenderContext
  ): LayerRendering {

    // The worker is declared only in this state, so it stops running once the result moves the
    // state elsewhere.
    if (renderState is SquareCardDisputesDetailState.FetchingDispute) {
      renderFetchingState(renderProps, context)
    }

    val screenData = when (renderState) {
      is SquareCardDisputesDetailState.FetchingDispute ->
        SquareCardDisputesDetailScreenData.Loading
      is SquareCardDisputesDetailState.ErrorFetchingDispute ->
        SquareCardDisputesDetailScreenData.Failure
      is SquareCardDisputesDetailState.ShowingDispute ->
        SquareCardDisputesDetailScreenData.DetailsData(
          renderProps.dispute,
          renderState.disputeEventRows
        )
    }

    // Setting FetchingDispute is the whole retry: the next render sees that state and runs the
    // fetch worker again.
    val onRetry: () -> Unit = context.eventHandler {
      state = SquareCardDisputesDetailState.FetchingDispute
    }

    val onClose: () -> Unit = context.eventHandler {
      setOutput(SquareCardDisputesDetailOutput.GoBack)
    }

    val onEventSelected: (SquareCardDisputeRow) -> Unit = context.eventHandler { row ->
      state = selectRow(state, row)
    }

    return SquareCardDisputesDetailScreen(screenData, onEventSelected, onRetry, onClose)
  }

  private fun renderFetchingState(
    renderProps: SquareCardDisputesDetailProps,
    context: RenderContext
  ) {
    val worker = Worker.from {
      disputesRepository.getTransactionDisputeActivity(renderProps.dispute.transactionDisputeId)
    }

    context.runningWorker(worker) {
      action {
        val newState = when (it) {
          is SquareCardDisputeActivityResult.Success -> {
            // Reads props at the time the action is applied, not the renderProps captured when the
            // worker was created.
            val events = mapper.mapDisputeEvents(props.dispute, it.events)
            SquareCardDisputesDetailState.ShowingDispute(events)
          }
          SquareCardDisputeActivityResult.Error -> SquareCardDisputesDetailState.ErrorFetchingDispute
        }

        state = newState
      }
    }
  }

  /**
   * Outside ShowingDispute the state is returned unchanged, so a selection arriving while loading
   * or failed does nothing.
   */
  private fun selectRow(
    state: SquareCardDisputesDetailState,
    selectedRow: SquareCardDisputeRow
  ): SquareCardDisputesDetailState =
    when (state) {
      is SquareCardDisputesDetailState.ShowingDispute -> {
        val disputeEventRows = state.disputeEventRows.map { row ->
          if (row is SquareCardDisputeRow.SelectableDisputeEventRow) {
            // Marks only the row whose id matches the selection and clears the others; rows A
            // (selected) and B, selecting B, become A false and B true.
            row.copy(isSelected = row.id == selectedRow.id)
          } else {
            row
          }
        }
        state.copy(disputeEventRows = disputeEventRows)
      }
      else -> state
    }

  override fun snapshotState(state: SquareCardDisputesDetailState) = state.toSnapshot()
}
