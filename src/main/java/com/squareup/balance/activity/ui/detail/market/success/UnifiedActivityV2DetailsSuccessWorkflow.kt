/*
 * Chooses which child screen to show for loaded activity details and turns child results into its
 * own outputs or state changes. It starts on the details screen, or on whatever state a snapshot
 * restores. The details child can send Back or GoToTransaction up to the parent unchanged, or
 * switch this workflow to expense type selection. Any output of the expense type child becomes a
 * RefreshData request. State is saved by writing it as a Parcelable snapshot.
 */
package com.squareup.balance.activity.ui.detail.market.success

import android.os.Parcelable
import com.squareup.balance.activity.data.v2.UnifiedActivityV2Details
import com.squareup.balance.activity.ui.detail.market.success.activity.UnifiedActivityDetailActivityResult
import com.squareup.balance.activity.ui.detail.market.success.activity.UnifiedActivityDetailActivityWorkflow
import com.squareup.balance.activity.ui.detail.market.success.expense.ExpenseTypeWorkflow
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Switches between the activity details screen and the expense type selection screen.
 */
internal class UnifiedActivityV2DetailsSuccessWorkflow @Inject constructor(
  private val expenseTypeWorkflow: ExpenseTypeWorkflow,
  private val unifiedActivityDetailActivityWorkflow: UnifiedActivityDetailActivityWorkflow
) : StatefulWorkflow<UnifiedActivityV2Details,
  UnifiedActivityV2DetailsSuccessState,
  UnifiedActivityV2DetailsSuccessResult,
  LayerRendering>() {

  /**
   * A restored snapshot wins over props, so props only seed the details state when there is no
   * snapshot.
   */
  override fun initialState(
    props: UnifiedActivityV2Details,
    snapshot: Snapshot?
  ): UnifiedActivityV2DetailsSuccessState =
    snapshot?.toParcelable<UnifiedActivityV2DetailsSuccessState>()
      ?: UnifiedActivityV2DetailsSuccessState.DisplayingUnifiedActivityDetails(props)

  override fun render(
    renderProps: UnifiedActivityV2Details,
    renderState: UnifiedActivityV2DetailsSuccessState,
    context: RenderContext
  ): LayerRendering =
    when (renderState) {
      is UnifiedActivityV2DetailsSuccessState.DisplayingBusinessTypeSelection -> context.renderChild(expenseTypeWorkflow, renderState.details) {
        // The expense type child's output value is ignored: every output is mapped to RefreshData,
        // and the state stays on selection.
        action {
          setOutput(UnifiedActivityV2DetailsSuccessResult.RefreshData)
        }
      }

      is UnifiedActivityV2DetailsSuccessState.DisplayingUnifiedActivityDetails -> context.renderChild(
        unifiedActivityDetailActivityWorkflow,
        renderState.details
      ) { detailActivityResult: UnifiedActivityDetailActivityResult ->
        action {
          when (detailActivityResult) {
            // Only the selection branch changes state, and it takes its details from the child's
            // result, not from renderProps.
            UnifiedActivityDetailActivityResult.Back -> setOutput(UnifiedActivityV2DetailsSuccessResult.Back)
            is UnifiedActivityDetailActivityResult.DisplayingBusinessTypeSelection -> state = UnifiedActivityV2DetailsSuccessState.DisplayingBusinessTypeSelection(detailActivityResult.details)
            is UnifiedActivityDetailActivityResult.GoToTransaction -> setOutput(UnifiedActivityV2DetailsSuccessResult.GoToTransaction(detailActivityResult.transactionId))
          }
        }
      }
    }

  /**
   * Every state subtype must implement Parcelable, or this cast throws ClassCastException.
   */
  override fun snapshotState(state: UnifiedActivityV2DetailsSuccessState): Snapshot = (state as Parcelable).toSnapshot()
}
