/*
 * Runs the balance activity details flow as a three-state machine, handing each state's rendering
 * to a loading, error or success child workflow. It starts by fetching unless a snapshot restores
 * an earlier state. Loading results move it to details or error, a retry from the error screen
 * goes back to fetching, and back or exit emits Unit to the parent. The whole state is parcelled
 * into each snapshot, so loaded details survive a restore without a new fetch.
 */
package com.squareup.balance.activity.ui.detail.noho

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.activity.data.v1.BalanceActivityDetails
import com.squareup.balance.activity.ui.detail.noho.BalanceActivityDetailsState.DisplayingBalanceActivityDetails
import com.squareup.balance.activity.ui.detail.noho.BalanceActivityDetailsState.DisplayingBalanceActivityFetchingError
import com.squareup.balance.activity.ui.detail.noho.BalanceActivityDetailsState.FetchingBalanceActivityDetails
import com.squareup.balance.activity.ui.detail.noho.error.BalanceActivityDetailsErrorResult
import com.squareup.balance.activity.ui.detail.noho.error.BalanceActivityDetailsErrorWorkflow
import com.squareup.balance.activity.ui.detail.noho.loading.BalanceActivityDetailsLoadingResult
import com.squareup.balance.activity.ui.detail.noho.loading.BalanceActivityDetailsLoadingWorkflow
import com.squareup.balance.activity.ui.detail.noho.success.BalanceActivityDetailsSuccessWorkflow
import com.squareup.balance.activity.ui.details.noho.BalanceActivityDetailsProps
import com.squareup.balance.activity.ui.details.noho.BalanceActivityDetailsWorkflow
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.protos.bizbank.UnifiedActivityDetails
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = BalanceActivityDetailsWorkflow::class)
class RealBalanceActivityDetailsWorkflow @Inject internal constructor(
  private val loadingWorkflow: BalanceActivityDetailsLoadingWorkflow,
  private val errorWorkflow: BalanceActivityDetailsErrorWorkflow,
  private val successWorkflow: BalanceActivityDetailsSuccessWorkflow,
) : StatefulWorkflow<BalanceActivityDetailsProps, BalanceActivityDetailsState, Unit, Map<PosLayering, Screen<*, *>>>(),
  BalanceActivityDetailsWorkflow {
  override fun initialState(
    props: BalanceActivityDetailsProps,
    snapshot: Snapshot?,
  ): BalanceActivityDetailsState =
    snapshot?.toParcelable<BalanceActivityDetailsState>() ?: FetchingBalanceActivityDetails

  override fun render(
    props: BalanceActivityDetailsProps,
    state: BalanceActivityDetailsState,
    context: RenderContext,
  ): Map<PosLayering, Screen<*, *>> =
    when (state) {
      FetchingBalanceActivityDetails -> {
        // The loading child gets only the activity from props and reports Back or loaded data,
        // which is mapped to an action instead of being handled here.
        context.renderChild(loadingWorkflow, props.activity) { result ->
          when (result) {
            BalanceActivityDetailsLoadingResult.Back -> Action.GoBack

            is BalanceActivityDetailsLoadingResult.DataLoaded -> when (
              val balanceActivityDetails =
                result.balanceActivityDetails
            ) {
              is BalanceActivityDetails.ActivityDetailsData ->
                Action.DisplayDetails(balanceActivityDetails.unifiedActivityDetails)

              // A load that finished but carries ErrorLoadingDetails goes to the error screen
              // rather than being treated as Back.
              BalanceActivityDetails.ErrorLoadingDetails -> Action.DisplayFetchingError
            }
          }
        }
      }

      is DisplayingBalanceActivityDetails -> {
        // The success child needs both halves: the activity from the current props and the details
        // kept in state, so new props are paired with the details already held.
        val successDetails = BalanceActivityDetails.ActivityDetailsData(
          unifiedActivity = props.activity,
          unifiedActivityDetails = state.details
        )
        // Any output from the success child is treated as leaving the flow.
        context.renderChild(successWorkflow, successDetails) { Action.GoBack }
      }

      DisplayingBalanceActivityFetchingError -> {
        context.renderChild(errorWorkflow, props.activity) { result ->
          when (result) {
            BalanceActivityDetailsErrorResult.Exit -> Action.GoBack
            // Retry only returns to the fetching state, which renders the loading child again from
            // its start.
            BalanceActivityDetailsErrorResult.Retry -> Action.RefreshActivityDetails
          }
        }
      }
    }

  override fun snapshotState(state: BalanceActivityDetailsState): Snapshot = state.toSnapshot()

  private sealed class Action : WorkflowAction<BalanceActivityDetailsProps,
      BalanceActivityDetailsState, Unit>() {
    object GoBack : Action() {
      override fun Updater.apply() {
        // Leaving does not change state; the parent decides what the Unit output means.
        setOutput(Unit)
      }
    }

    object DisplayFetchingError : Action() {
      override fun Updater.apply() {
        state = DisplayingBalanceActivityFetchingError
      }
    }

    object RefreshActivityDetails : Action() {
      override fun Updater.apply() {
        state = FetchingBalanceActivityDetails
      }
    }

    // Carries the fetched details into state, since render has no other source for them once
    // loading ends.
    data class DisplayDetails(val details: UnifiedActivityDetails) : Action() {
      override fun Updater.apply() {
        state = DisplayingBalanceActivityDetails(details)
      }
    }
  }
}
