/*
 * Renders one activity item's detail screen by passing the props to the screen mapper along with
 * event handlers, and keeps no state of its own. Back, expense type selection and transaction taps
 * become outputs for the parent. External links open in the browser without emitting any output.
 */
package com.squareup.balance.activity.ui.detail.market.success.activity

import com.squareup.balance.activity.data.v2.DetailRedirectAction
import com.squareup.balance.activity.data.v2.UnifiedActivityV2Details
import com.squareup.balance.activity.ui.detail.market.UnifiedActivityV2DetailsScreenMapper
import com.squareup.balance.activity.ui.detail.market.success.UnifiedActivityDetailActivityScreen
import com.squareup.util.BrowserLauncher
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

internal class UnifiedActivityDetailActivityWorkflow @Inject constructor(
  private val mapper: UnifiedActivityV2DetailsScreenMapper,
  private val browserLauncher: BrowserLauncher,
) : StatelessWorkflow<UnifiedActivityV2Details, UnifiedActivityDetailActivityResult, UnifiedActivityDetailActivityScreen>() {

  /**
   * Every render rebuilds the screen from the current details. The handlers made through context
   * run as workflow actions, which is where setOutput is allowed.
   */
  override fun render(
    renderProps: UnifiedActivityV2Details,
    context: RenderContext
  ): UnifiedActivityDetailActivityScreen =
    mapper.mapDetailsSuccessScreen(
      details = renderProps,
      onBack = context.eventHandler { setOutput(UnifiedActivityDetailActivityResult.Back) },
      onSelectExpenseType = context.eventHandler {
        // props is the workflow's current details at the moment the action runs, so the parent
        // gets back the details being shown.
        setOutput(UnifiedActivityDetailActivityResult.DisplayingBusinessTypeSelection(props))
      },
      onClickTransaction = context.eventHandler<String> { transactionId ->
        setOutput(UnifiedActivityDetailActivityResult.GoToTransaction(transactionId))
      },
      onClickExternalLink = context.eventHandler<String> { url ->
        browserLauncher.launchBrowser(url)
      },
      onClickRedirect = context.eventHandler<DetailRedirectAction> { redirectAction ->
        if (redirectAction is DetailRedirectAction.RedirectToTransactions) {
          TODO("BECO-559 - redirect to transactions")
        }
      }
    )
}
