/*
 * Fetches the full details for one activity while a loading screen fills the body layer. Each
 * render runs a worker that asks the repository for the details by the activity's token and
 * outputs DataLoaded when the result arrives. The screen's back handler outputs Back instead. The
 * workflow keeps no state of its own, so the props alone decide both the action bar title and what
 * is fetched.
 */
package com.squareup.balance.activity.ui.detail.noho.loading

import com.squareup.balance.activity.data.v1.BalanceActivityDetails
import com.squareup.balance.activity.data.v1.BalanceActivityDetailsRepository
import com.squareup.balance.activity.ui.detail.noho.BalanceActivityDetailsScreenMapper
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.protos.bizbank.UnifiedActivity
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

internal class BalanceActivityDetailsLoadingWorkflow @Inject constructor(
  private val detailsRepository: BalanceActivityDetailsRepository,
  private val mapper: BalanceActivityDetailsScreenMapper,

) : StatelessWorkflow<UnifiedActivity, BalanceActivityDetailsLoadingResult, Map<PosLayering, Screen<*, *>>>() {
  override fun render(
    renderProps: UnifiedActivity,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val detailsWorker = fetchDetails(renderProps)

    context.runningWorker(detailsWorker) { details ->
      action {
        setOutput(BalanceActivityDetailsLoadingResult.DataLoaded(details))
      }
    }

    return BalanceActivityDetailsLoadingScreen(
      mapper.actionBarTitle(renderProps),
      context.eventHandler {
        setOutput(BalanceActivityDetailsLoadingResult.Back)
      },
    ).asLegacyScreen().toPosLayer(PosLayering.BODY)
  }

  private fun fetchDetails(activity: UnifiedActivity): Worker<BalanceActivityDetails> {
    // The token is force-unwrapped during render, so an activity without a token throws here. A
    // null awaited result also throws inside the worker.
    val single = detailsRepository.balanceActivityDetails(activity.activity_token!!)
    return Worker.from { single.await()!! }
  }
}
