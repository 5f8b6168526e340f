/*
 * Worker that adapts an RxJava Single of workflow actions into a one-element Flow, so the workflow
 * runtime can run it and apply the action it yields.
 */
package com.squareup.redeemrewards

import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.await

private class LookupContactWorker(
  private val single: Single<WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>>
) : Worker<WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>> {
  /**
   * The Single is subscribed only when the flow is collected, and its error is rethrown from the
   * flow.
   */
  override fun run(): Flow<WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>> =
    flow { emit(single.await()) }
}
