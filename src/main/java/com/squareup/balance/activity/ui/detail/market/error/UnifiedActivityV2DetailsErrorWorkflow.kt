/*
 * Renders the details error screen from an activity item, using the shared mapper for the action
 * bar title and turning the retry and back taps into outputs for the parent workflow to handle. It
 * keeps no state, so each render rebuilds the screen from props.
 */
package com.squareup.balance.activity.ui.detail.market.error

import com.squareup.balance.activity.data.UnifiedActivityV2
import com.squareup.balance.activity.ui.detail.market.UnifiedActivityV2DetailsScreenMapper
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

internal class UnifiedActivityV2DetailsErrorWorkflow @Inject constructor(
  private val mapper: UnifiedActivityV2DetailsScreenMapper
) : StatelessWorkflow<UnifiedActivityV2.SingleItem, UnifiedActivityV2DetailsErrorResult, UnifiedActivityV2DetailsErrorScreen>() {

  override fun render(
    renderProps: UnifiedActivityV2.SingleItem,
    context: RenderContext
  ): UnifiedActivityV2DetailsErrorScreen {
    val title = mapper.mapActionBarTitle(renderProps)
    val onRetry = context.eventHandler { setOutput(UnifiedActivityV2DetailsErrorResult.Retry) }
    val onBack = context.eventHandler { setOutput(UnifiedActivityV2DetailsErrorResult.Back) }

    // Handlers are passed by position, back before retry, so this order must match the screen's
    // constructor.
    return UnifiedActivityV2DetailsErrorScreen(
      title,
      onBack,
      onRetry
    )
  }
}
