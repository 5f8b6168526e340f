package com.squareup.balance.savings.list

import com.squareup.api.multipassauth.onetimekey.MultipassOtkHelper
import com.squareup.balance.savings.analytics.SavingsAnalytics
import com.squareup.balance.savings.data.SavingsAccount
import com.squareup.balance.savings.data.SavingsViewModelMapper
import com.squareup.balance.savings.refresh.RefreshSavingsResult
import com.squareup.balance.savings.refresh.RefreshSavingsWorkflow
import com.squareup.http.Server
import com.squareup.util.BrowserLauncher
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import java.util.UUID
import javax.inject.Inject
import logcat.LogPriority.DEBUG
import logcat.logcat

internal class SavingsListWorkflow @Inject constructor(
  private val refreshSavingsWorkflow: RefreshSavingsWorkflow,
  private val browserLauncher: BrowserLauncher,
  private val server: Server,
  private val multipassOtkHelper: MultipassOtkHelper,
  private val savingsViewModelMapper: SavingsViewModelMapper,
  private val savingsAnalytics: SavingsAnalytics
) : StatefulWorkflow<List<SavingsAccount>, SavingsListWorkflowState, Unit, LayerRendering>() {

  /**
   * The snapshot is ignored because snapshotState returns null, so the workflow always starts by
   * listing the props.
   */
  override fun initialState(
    props: List<SavingsAccount>,
    snapshot: Snapshot?
  ): SavingsListWorkflowState = SavingsListWorkflowState.ListSavingsAccounts(accounts = props)

  override fun render(
    renderProps: List<SavingsAccount>,
    renderState: SavingsListWorkflowState,
    context: RenderContext
  ): LayerRendering {

    if (renderState is SavingsListWorkflowState.OpenDashboard) {
      // The refresh child runs only while in OpenDashboard. Any result moves back to
      // ListSavingsAccounts, which also stops the browser worker if it is still running.
      context.renderChild(refreshSavingsWorkflow) { result ->
        when (result) {
          is RefreshSavingsResult.Success -> action {
            state = SavingsListWorkflowState.ListSavingsAccounts(accounts = result.accounts)
          }

          else -> action {
            logcat(DEBUG) { "Failed to refresh savings accounts" }

            // Render with the same savings accounts.
            state = SavingsListWorkflowState.ListSavingsAccounts(accounts = state.accounts)
          }
        }
      }

      openUrl(
        accounts = renderState.accounts,
        workerKey = renderState.openUrlWorkerKey,
        context = context
      )
    }

    // After a successful refresh, these come from the refreshed accounts, not the props.
    val subtitle = savingsViewModelMapper.mapFooterResId(savingsAccounts = renderState.accounts)
    val accountRows = savingsViewModelMapper.mapRows(renderState.accounts)

    return SavingsScreen(
        savingsRows = accountRows,
        footerResId = subtitle,
        onBack = context.eventHandler { setOutput(Unit) },
        onViewDashboard = context.eventHandler { logTag: String ->
          savingsAnalytics.logClick(description = logTag)
          // Each click gets a fresh worker key, so clicking again while a request is pending
          // starts a new one.
          state = state.openUrl()
        }
      )
  }

  private fun openUrl(
    accounts: List<SavingsAccount>,
    workerKey: String,
    context: RenderContext
  ) {
    // The endpoint is chosen from the current accounts. An empty list means signup, otherwise the
    // savings dashboard.
    val endpoint = if (accounts.isEmpty()) NON_SAVINGS_DASHBOARD_URL else SAVINGS_DASHBOARD_URL

    // The base URL, a slash, then the endpoint, for example "<base>/savings/signup".
    val savingsUrl = "${server.getBaseUrl()}/$endpoint"

    val authUrlSingle =
      multipassOtkHelper.authAndRedirectToUrl(savingsUrl).asWorker()

    // The key is the UUID held by the current OpenDashboard state, so repeated renders keep one
    // auth worker running, while each new click gets a new key and starts a new request.
    context.runningWorker(
      worker = authUrlSingle,
      key = workerKey
    ) { otkUrl ->
      action {
        when (otkUrl) {
          is MultipassOtkHelper.MultipassOtkUri.OtkUri -> browserLauncher.launchBrowser(
              // Don't set the select_merchant query unless
              // we've got an otk-url to append it to.
              otkUrl.uri.buildUpon().appendQueryParameter(SELECT_MERCHANT_KEY, SELECT_MERCHANT_VALUE).toString()
            )

          // Without a one-time key, launch browser with the plain savings URL.
          is MultipassOtkHelper.MultipassOtkUri.None -> browserLauncher.launchBrowser(savingsUrl)
        }
      }
    }
  }

  /**
   * Returns an [SavingsListWorkflowState.OpenDashboard] state with a fresh worker key,
   * causing this workflow to launch the OTK browser and refresh savings accounts.
   */
  private fun SavingsListWorkflowState.openUrl(): SavingsListWorkflowState.OpenDashboard =
    SavingsListWorkflowState.OpenDashboard(accounts, UUID.randomUUID().toString())

  /**
   * This workflow saves no state.
   */
  override fun snapshotState(
    state: SavingsListWorkflowState
  ): Snapshot? = null

  companion object {
    private const val SELECT_MERCHANT_KEY = "select_merchant"
    private const val SELECT_MERCHANT_VALUE = "true"

    /** The endpoint for opening savings, used for merchants who haven't enrolled in savings yet. */
    const val NON_SAVINGS_DASHBOARD_URL = "savings/signup"

    /** The endpoint for merchants who had already enrolled in savings. */
    private const val SAVINGS_DASHBOARD_URL = "dashboard/balances/savings"
  }
}
