/*
 * Shows a loading screen while an activity's details are fetched in the background, then reports
 * the outcome as an output. Each render runs a worker that asks the repository for details by the
 * item's token. A null result becomes an error output; any other value is passed on as loaded
 * data. Back lets the user leave before the fetch finishes.
 */
package com.squareup.balance.activity.ui.detail.market.loading

import com.squareup.balance.activity.data.UnifiedActivityV2
import com.squareup.balance.activity.data.v2.UnifiedActivityV2Details
import com.squareup.balance.activity.data.v2.UnifiedActivityV2DetailsRepository
import com.squareup.balance.activity.ui.detail.market.UnifiedActivityV2DetailsScreenMapper
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

internal class UnifiedActivityV2DetailsLoadingWorkflow @Inject constructor(
  private val detailsRepository: UnifiedActivityV2DetailsRepository,
  private val mapper: UnifiedActivityV2DetailsScreenMapper
) : StatelessWorkflow<UnifiedActivityV2.SingleItem, UnifiedActivityV2DetailsLoadingResult, UnifiedActivityV2DetailsLoadingScreen>() {

  override fun render(
    renderProps: UnifiedActivityV2.SingleItem,
    context: RenderContext
  ): UnifiedActivityV2DetailsLoadingScreen {
    // The worker emits one value, so this handler fires once and always ends the step with an
    // output.
    context.runningWorker(fetchDetails(renderProps)) { details: UnifiedActivityV2Details? ->
      action {
        // A null result means the details could not be loaded.
        if (details == null) {
          setOutput(UnifiedActivityV2DetailsLoadingResult.ErrorLoadingDetails)
        } else {
          setOutput(UnifiedActivityV2DetailsLoadingResult.DataLoaded(details))
        }
      }
    }

    return UnifiedActivityV2DetailsLoadingScreen(
      mapper.mapActionBarTitle(renderProps),
      context.eventHandler { setOutput(UnifiedActivityV2DetailsLoadingResult.Back) }
    )
  }

  private fun fetchDetails(activity: UnifiedActivityV2.SingleItem): Worker<UnifiedActivityV2Details?> {
    return Worker.from {
      // The token is force-unwrapped: an item whose activity_token is null throws inside the
      // worker instead of yielding a null result.
      detailsRepository.fetchDetails(activity.activity_token!!)
    }
  }
}
