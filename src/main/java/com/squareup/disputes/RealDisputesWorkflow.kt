/*
 * Runs the disputes flow as a state machine. Each render turns the current DisputesState into a
 * map of screens keyed by layer (body or dialog), and for loading states it starts a disputes
 * loader worker whose emitted state replaces the current one. Screen callbacks send actions
 * through the render context's action sink to move between the overview list, a dispute's detail,
 * the action dialog and the challenge summary, or to emit Exit to the parent. State comes from a
 * snapshot when one is present; otherwise the flow starts loading with the props' payment token.
 * Browser links are built on a base URL chosen by whether the server is production.
 */
package com.squareup.disputes

import com.squareup.analytics.Analytics
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.disputes.DisputesState.ActionDialogState
import com.squareup.disputes.DisputesState.ChallengeSummaryState
import com.squareup.disputes.DisputesState.DetailState
import com.squareup.disputes.DisputesState.OverviewState
import com.squareup.disputes.DisputesState.OverviewState.DisputesLoaded
import com.squareup.disputes.DisputesState.OverviewState.LoadingDisputes
import com.squareup.disputes.impl.R
import com.squareup.http.Server
import com.squareup.protos.client.cbms.DisputedPayment
import com.squareup.protos.client.cbms.GetDisputeSummaryAndListDisputesResponse
import com.squareup.util.BrowserLauncher
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Powers the disputes list and single dispute screens flow.
 *
 * This workflow renders multiple screens depending on the state.
 */
class RealDisputesWorkflow @Inject internal constructor(
  internal val browserLauncher: BrowserLauncher,
  private val server: Server,
  private val disputesLoader: DisputesLoader,
  internal val analytics: Analytics,
  internal val handlesDisputes: HandlesDisputes
) : DisputesWorkflow,
  StatefulWorkflow<DisputesProps, DisputesState, DisputesOutput, Map<PosLayering, Screen<*, *>>>() {

  /**
   * If there is no snapshot, or it yields no state, the flow starts in LoadingDisputes. It carries
   * props.paymentToken so that, once loading finishes, a matching dispute can open directly.
   */
  override fun initialState(
    props: DisputesProps,
    snapshot: Snapshot?
  ): DisputesState =
    snapshot?.toParcelable<DisputesState>() ?: LoadingDisputes(startingPaymentToken = props.paymentToken)

  override fun render(
    renderProps: DisputesProps,
    renderState: DisputesState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (renderState) {
      is OverviewState.LoadingDisputes -> {
        // The key ties this worker to the LoadingDisputes state. It keeps running across
        // re-renders in that state and is dropped once a render in another state no longer asks
        // for it.
        context.runningWorker(disputesLoader.initialLoadDisputes().asWorker(),
            LOADING_DISPUTES_KEY
        ) {
          // The loaded state goes through changeStateForPaymentTokenAfterLoadingDisputes, so a
          // payment token can jump straight to that dispute's DetailState instead of showing the
          // list; the report is marked seen.
          action(update = RenderLoadingStateUpdate(this@RealDisputesWorkflow, it))
        }
        allDisputesLoadingScreen(context).asLegacyScreen().toPosLayer(PosLayering.BODY)
      }
      is OverviewState.LoadingMoreDisputes -> {
        // Whatever state loadMore emits becomes the new state. Until then, the list from
        // lastResponse stays on screen with a loading-more row.
        context.runningWorker(disputesLoader.loadMore(renderState.cursor)
            .asWorker(),
            LOADING_MORE_DISPUTES_KEY
        ) {
          action { state = it }
        }
        allDisputesScreen(renderState.lastResponse, MoreType.LOADING_MORE, context).asLegacyScreen()
            .toPosLayer(
                PosLayering.BODY
            )
      }
      is OverviewState.DisputesLoaded -> {
        allDisputesScreen(
            renderState.response,
            when {
              // A past load-more error takes precedence over a remaining cursor. For example,
              // cursor 20 with loadingMoreError true gives LOAD_MORE_ERROR, not HAS_MORE.
              renderState.loadingMoreError -> MoreType.LOAD_MORE_ERROR
              renderState.response.getHasMore() -> MoreType.HAS_MORE
              else -> MoreType.NO_MORE
            },
            context
        ).asLegacyScreen().toPosLayer(PosLayering.BODY)
      }
      is OverviewState.LoadingDisputesError -> {
        disputesErrorScreen(renderState.title, renderState.message, context).asLegacyScreen()
            .toPosLayer(PosLayering.BODY)
      }
      is OverviewState.LoadingMoreError -> {
        // The previous list stays underneath, and the error dialog is stacked on top of it.
        PosLayering.dialogStack(
            allDisputesScreen(renderState.previousResponse, MoreType.LOAD_MORE_ERROR, context)
                .asLegacyScreen(),
            dialog = disputesErrorDialogScreen(renderState.previousResponse, context).asLegacyScreen()
        )
      }
      is DetailState -> {
        disputesDetailScreen(renderState.dispute, disputesLoader, analytics, context).asLegacyScreen()
            .toPosLayer(
                PosLayering.BODY
            )
      }
      is ActionDialogState -> {
        // Only the dialog layer is returned here, so no body screen is rendered in this state.
        disputeActionDialogScreen(renderState.dispute, context).asLegacyScreen()
            .toPosLayer(PosLayering.DIALOG)
      }
      is ChallengeSummaryState.LoadingForm -> {
        // As with the list loaders, the state emitted for the form replaces the current state.
        context.runningWorker(disputesLoader.loadForm(renderState.dispute)
            .asWorker(),
            LOADING_SUMMARY_KEY
        ) {
          action { state = it }
        }
        summaryLoadingScreen(context).asLegacyScreen().toPosLayer(PosLayering.BODY)
      }
      is ChallengeSummaryState.LoadingFormError -> {
        summaryErrorScreen(renderState.title, renderState.message, renderState.dispute, context)
            .asLegacyScreen()
            .toPosLayer(
                PosLayering.BODY
            )
      }
      is ChallengeSummaryState.FormLoaded -> {
        // This side effect is keyed, so viewedSubmission is logged once each time FormLoaded is
        // entered, not on every re-render while the state stays FormLoaded.
        context.runningSideEffect(LOADED_SUMMARY_ANALYTICS_KEY) {
          analytics.viewedSubmission(renderState.dispute.payment_token)
        }
        // A new ChallengeEngine is built from the response's information_request on every render
        // of this state.
        summaryScreen(ChallengeEngine(renderState.response.information_request), context)
            .asLegacyScreen()
            .toPosLayer(
                PosLayering.BODY
            )
      }
    }
  }

  /**
   * This is the counterpart of the toParcelable restore in initialState.
   */
  override fun snapshotState(state: DisputesState): Snapshot = state.toSnapshot()

  /**
   * Challenge and accept both lead to the same ActionDialogState and differ only in the analytics
   * event they log. The receipt link goes through openUrl.
   */
  private fun disputesDetailScreen(
    dispute: DisputedPayment,
    loader: DisputesLoader,
    analytics: Analytics,
    context: RenderContext
  ): DisputesDetailScreen {
    return DisputesDetailScreen(
        disputedPayment = dispute,
        onBackFromDisputesDetail = {
          // Back shows the list as last loaded.
          context.actionSink.send(action { state = loader.latestResponseState() })
        },
        onLoadChallengeSummary = {
          context.actionSink.send(action { state = ChallengeSummaryState.LoadingForm(dispute) })
        },
        onReceiptClicked = { paymentToken: String ->
          openUrl("receipt/preview/$paymentToken")
        },
        onChallenge = {
          analytics.clickedChallenge(dispute.payment_token)
          context.actionSink.send(action { state = ActionDialogState(dispute) })
        },
        onAccept = {
          analytics.clickedRefund(dispute.payment_token)
          context.actionSink.send(action { state = ActionDialogState(dispute) })
        }
    )
  }

  private fun disputeActionDialogScreen(
    dispute: DisputedPayment,
    context: RenderContext
  ): DisputeActionDialogScreen {
    // Both callbacks return to DetailState for the same dispute. Going to web first logs the event
    // and opens the dashboard path built from the payment and irf tokens.
    return DisputeActionDialogScreen(
        disputedPayment = dispute,
        onCancel = {
          context.actionSink.send(action { state = DetailState(dispute) })
        },
        onGoToWeb = { paymentToken: String, irfToken: String ->
          analytics.goneToWeb(paymentToken)
          openUrl("dashboard/sales/disputes/$paymentToken/$irfToken")
          context.actionSink.send(action { state = DetailState(dispute) })
        }
    )
  }

  private fun disputesErrorDialogScreen(
    previousResponse: GetDisputeSummaryAndListDisputesResponse,
    context: RenderContext
  ): DisputesErrorDialogScreen {
    // Dismissing the dialog goes to DisputesLoaded with loadingMoreError set. Render then shows
    // the list with a LOAD_MORE_ERROR row instead of showing the dialog again.
    return DisputesErrorDialogScreen(
        onCancel = {
          context.actionSink.send(action {
            state = DisputesLoaded(previousResponse, loadingMoreError = true)
          })
        }
    )
  }

  /**
   * While the first load runs, backing out is the only action, and it emits Exit to the parent.
   */
  private fun allDisputesLoadingScreen(context: RenderContext) =
    AllDisputesScreenRendering(
        screen = AllDisputesScreen.Loading({
          context.actionSink.send(action { setOutput(DisputesOutput.Exit) })
        })
    )

  private fun disputesErrorScreen(
    title: String,
    message: String,
    context: RenderContext
  ): AllDisputesScreenRendering {
    return AllDisputesScreenRendering(
        screen = AllDisputesScreen.ErrorScreen(
            title = title,
            message = message,
            onRetry = {
              context.actionSink.send(action {
                // The action reads props.paymentToken when it runs, so a retried load can still
                // jump straight to that dispute.
                state = LoadingDisputes(startingPaymentToken = props.paymentToken)
              })
            },
            onBackFromAllDisputes = {
              context.actionSink.send(action { setOutput(DisputesOutput.Exit) })
            }
        )
    )
  }

  private fun allDisputesScreen(
    response: GetDisputeSummaryAndListDisputesResponse,
    moreType: MoreType,
    context: RenderContext
  ): AllDisputesScreenRendering {
    val totalDisputesCount = response.total_disputes_count
    val totalDisputedAmount = response.total_disputed_amount
    // When the response has no resolved cursor, the default constant is used instead, and
    // getHasMore compares that against zero.
    val nextCursor = response.getNextCursor()
    val resolvedDisputes = response.resolved_dispute
    val unresolvedDisputes = response.unresolved_dispute
    // The next page starts at the cursor the load-more row was given (this response's cursor), and
    // the response is kept so the list can still be drawn while loading.
    val onLoadMore = { cursor: Int ->
      context.actionSink.send(action {
        state = OverviewState.LoadingMoreDisputes(
            cursor = cursor,
            lastResponse = response
        )
      })
    }
    // Selecting a dispute logs the event before opening its detail.
    val onSelect = { dispute: DisputedPayment ->
      analytics.selectedDispute(dispute.payment_token)
      context.actionSink.send(action { state = DetailState(dispute) })
    }
    return AllDisputesScreenRendering(
        screen = AllDisputesScreen.DataScreen(
            moreType = moreType,
            nextCursor = nextCursor,
            count = totalDisputesCount,
            disputed = totalDisputedAmount,
            unresolvedDisputes = unresolvedDisputes,
            resolvedDisputes = resolvedDisputes,
            onLearnMoreClicked = {
              context.actionSink.send(Action.LearnMoreClicked(analytics, browserLauncher))
            },
            onLoadMoreFromAllDisputes = onLoadMore,
            onSelectDispute = onSelect,
            onBackFromAllDisputes = {
              context.actionSink.send(action { setOutput(DisputesOutput.Exit) })
            }
        )
    )
  }

  /**
   * All three summary screens go back through BackFromChallengeSummary, which requires the state
   * to still be a ChallengeSummaryState.
   */
  private fun summaryLoadingScreen(context: RenderContext) =
    SummaryScreenRendering(
        screen = SummaryScreen.Loading(onBackFromSummary = {
          context.actionSink.send(Action.BackFromChallengeSummary)
        })
    )

  private fun summaryScreen(
    engine: ChallengeEngine,
    context: RenderContext
  ): SummaryScreenRendering {
    return SummaryScreenRendering(
        screen = SummaryScreen.DataScreen(challengeEngine = engine, onBackFromSummary = {
          context.actionSink.send(Action.BackFromChallengeSummary)
        })
    )
  }

  private fun summaryErrorScreen(
    title: String,
    message: String,
    dispute: DisputedPayment,
    context: RenderContext
  ): SummaryScreenRendering {
    return SummaryScreenRendering(
        screen = SummaryScreen.ErrorScreen(
            title = title,
            message = message,
            onRetry = {
              context.actionSink.send(action { state = ChallengeSummaryState.LoadingForm(dispute) })
            },
            onBackFromSummary = {
              context.actionSink.send(Action.BackFromChallengeSummary)
            }
        )
    )
  }

  /**
   * These actions are sent from more than one callback, so they are written as named types instead
   * of inline action blocks.
   */
  sealed class Action : WorkflowAction<DisputesProps, DisputesState, DisputesOutput>() {
    object BackFromChallengeSummary : Action() {
      override fun Updater.apply() {
        // Back returns to the detail of the dispute held by the summary state. In any other state,
        // error throws an IllegalStateException.
        state = when (val it = state) {
          is ChallengeSummaryState -> DetailState(it.dispute)
          else -> error("Unexpected state.")
        }
      }
    }

    data class LearnMoreClicked(
      val analytics: Analytics,
      val browserLauncher: BrowserLauncher
    ) : Action() {
      override fun Updater.apply() {
        // Analytics and the browser launch happen before the state check, so they run even when
        // the state check below throws.
        analytics.learnedMore()
        browserLauncher.launchBrowser(R.string.disputes_learn_more_url)
        // A loaded list stays as it is. LoadingMoreDisputes falls back to DisputesLoaded built
        // from lastResponse, so the next render no longer requests the load-more worker. Any other
        // state throws.
        state = when (val it = state) {
          is OverviewState.DisputesLoaded -> it
          is OverviewState.LoadingMoreDisputes -> DisputesLoaded(it.lastResponse)
          else -> error("Unexpected state.")
        }
      }
    }
  }

  private fun openUrl(path: String) {
    // Leading slashes are trimmed so the path joins the slash-terminated base URL with exactly one
    // slash. For example, "/receipt/preview/abc" and "receipt/preview/abc" produce the same link.
    val pathSuffix = path.trimStart('/')
    val baseUrl = if (server.isProduction) BASE_URL_PROD else BASE_URL_STAGING
    browserLauncher.launchBrowser("$baseUrl$pathSuffix")
  }

  /**
   * Update our current state based on paymentToken key.
   */
  internal fun changeStateForPaymentTokenAfterLoadingDisputes(
    initialState: DisputesState,
    paymentToken: String?,
    analytics: Analytics
  ): DisputesState {
    // A direct jump needs both a loaded list and a non-empty token. Error and other states pass
    // through unchanged.
    if (initialState is DisputesLoaded && !paymentToken.isNullOrEmpty()) {
      // Filter the current list for the paymentToken
      val loadedDispute = (initialState.response.resolved_dispute + initialState.response.unresolved_dispute)
          .find { it.payment_token == paymentToken }
      if (loadedDispute != null) {
        // When a match is found, the jump is logged as a selection, and viewedReport is not
        // logged.
        analytics.selectedDispute(paymentToken)
        return DetailState(loadedDispute)
      }
    }

    // When no dispute matches, or no jump applies, the overview counts as viewed, and the state is
    // returned as given.
    analytics.viewedReport()

    return initialState
  }

  /**
   * Only a cursor above zero counts as having more. A cursor of 0 or below leads render to show
   * NO_MORE unless loadingMoreError is set.
   */
  private fun GetDisputeSummaryAndListDisputesResponse.getHasMore() = getNextCursor() > 0

  private fun GetDisputeSummaryAndListDisputesResponse.getNextCursor() =
    resolved_dispute_cursor ?: GetDisputeSummaryAndListDisputesResponse.DEFAULT_RESOLVED_DISPUTE_CURSOR

  companion object {
    /**
     * These keys let the workflow runtime tell apart the workers and the side effect started
     * during render, so each one keeps running only while its state is rendered.
     */
    const val LOADING_DISPUTES_KEY = "loadingDisputesKey"
    const val LOADING_MORE_DISPUTES_KEY = "loadingMoreDisputesKey"
    const val LOADING_SUMMARY_KEY = "loadingSummaryKey"
    const val LOADED_SUMMARY_ANALYTICS_KEY = "loadedSummaryAnalyticsKey"
    /**
     * openUrl picks one of these two bases according to server.isProduction.
     */
    private const val BASE_URL_STAGING: String = "https://squareupstaging.com/"
    private const val BASE_URL_PROD: String = "https://squareup.com/"
  }
}
