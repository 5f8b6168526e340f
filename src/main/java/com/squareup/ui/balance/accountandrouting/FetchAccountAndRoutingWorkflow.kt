/*
 * Loads the unit's direct deposit account and decides whether it can be shown. Each render runs
 * one worker on the RPC dispatcher. That worker fetches the first direct deposit balance
 * instrument and the view capability in parallel, and fetches the daily deposit limit too when the
 * props carry none. parseResults turns the three results into a single output for the parent. The
 * rendering itself stays in the loading state, so the result reaches the parent only as output.
 */
package com.squareup.ui.balance.accountandrouting

import com.squareup.balance.core.BalanceStatusSettings
import com.squareup.balance.core.server.accountandrouting.AccountAndRoutingService
import com.squareup.protos.bankc.BalanceInstrument
import com.squareup.protos.bankc.BalanceInstrumentState
import com.squareup.protos.bankc.BalanceInstrumentType
import com.squareup.protos.bankc.ExternalListBalanceInstrumentsRequest
import com.squareup.protos.common.Money
import com.squareup.protos.deposits.BalanceActivityType
import com.squareup.protos.deposits.GetBalanceStatusResponse
import com.squareup.protos.deposits.GetEligibilityDetailsRequest
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.Features
import com.squareup.thread.Rpc
import com.squareup.user.UserToken
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class FetchAccountAndRoutingWorkflow @Inject constructor(
  private val accountAndRoutingService: AccountAndRoutingService,
  @UserToken private val unitToken: String,
  @Rpc private val dispatcher: CoroutineDispatcher,
  private val balanceStatusSettings: BalanceStatusSettings,
  private val features: Features
) : StatelessWorkflow<FetchAccountAndRoutingProps, FetchAccountAndRoutingOutput, AccountAndRoutingSectionRendering>() {
  override fun render(
    renderProps: FetchAccountAndRoutingProps,
    context: RenderContext
  ): AccountAndRoutingSectionRendering {
    context.runningWorker(loadData(renderProps.limit)) { result: FetchAccountAndRoutingOutput ->
      action { setOutput(result) }
    }
    return AccountAndRoutingSectionRendering(
      screenState = AccountAndRoutingSectionRendering.ScreenState.Loading
    )
  }

  private fun loadData(
    cachedDirectDepositLimit: Money?
  ): Worker<FetchAccountAndRoutingOutput> = Worker.from {
    // Both async calls start right away and run at the same time. withContext returns only after
    // every child has finished.
    withContext(dispatcher) {
      val accountAndRouting = async { getAccountAndRouting() }
      val isViewCapable = async {
        balanceStatusSettings.isViewCapable(GetBalanceStatusResponse.ViewCapability.DIRECT_DEPOSIT_ACCOUNT)
      }
      // The limit is only fetched when no cached value was passed in.
      if (cachedDirectDepositLimit != null) {
        parseResults(accountAndRouting.await(), isViewCapable.await(), cachedDirectDepositLimit)
      } else {
        // The limit request starts after the other two, but it still overlaps with them before all
        // three are awaited.
        val directDepositLimit = async { getDirectDepositLimit() }
        parseResults(accountAndRouting.await(), isViewCapable.await(), directDepositLimit.await())
      }
    }
  }

  /**
   * The checks run in order, so missing view capability gives NoAccess even when an enabled
   * instrument exists. An enabled instrument with no direct_deposit_account gives AccountFailed.
   * For example, with capability true, an ENABLED instrument that has an account and a null limit,
   * the result is AccountRetrieved(account, null).
   */
  internal fun parseResults(
    balanceInstrument: BalanceInstrument?,
    isViewCapable: Boolean,
    directDepositLimit: Money?
  ): FetchAccountAndRoutingOutput = when {
    !isViewCapable -> FetchAccountAndRoutingOutput.NoAccess
    balanceInstrument == null -> FetchAccountAndRoutingOutput.NoAccess
    balanceInstrument.state != BalanceInstrumentState.ENABLED -> FetchAccountAndRoutingOutput.NoAccess
    else -> balanceInstrument.direct_deposit_account?.let {
      FetchAccountAndRoutingOutput.AccountRetrieved(it, directDepositLimit)
    } ?: FetchAccountAndRoutingOutput.AccountFailed
  }

  private suspend fun getAccountAndRouting(): BalanceInstrument? =
    accountAndRoutingService
      .externalListBalanceInstruments(
        ExternalListBalanceInstrumentsRequest(
          unit_token = unitToken,
          instrument_type = BalanceInstrumentType.DIRECT_DEPOSIT_ACCOUNT
        )
      )
      .awaitSuccessOrFailure()
      .let { response ->
        when (response) {
          is SuccessOrFailure.HandleSuccess -> {
            // Only the first instrument is used. An empty list gives null, which parseResults maps
            // to NoAccess, the same as a failed call below.
            response.response.balance_instrument.firstOrNull()
          }
          is SuccessOrFailure.ShowFailure -> {
            null
          }
        }
      }

  /**
   * When the feature is disabled, no request is sent, and an AccountRetrieved output carries a
   * null limit.
   */
  private suspend fun getDirectDepositLimit(): Money? = if (features.isEnabled(
      Features.Feature.DEPOSITS_SHOW_DIRECT_DEPOSIT_ACCOUNT_LIMIT
    )
  ) {
    accountAndRoutingService
      .getEligibilityDetails(
        GetEligibilityDetailsRequest(
          unit_token = unitToken,
          activity_type = listOf(BalanceActivityType.DIRECT_DEPOSIT_IN)
        )
      )
      .awaitSuccessOrFailure()
      .let { response ->
        when (response) {
          is SuccessOrFailure.HandleSuccess -> {
            // Takes only the first eligibility detail. A missing detail or a missing
            // static_daily_limit both give null.
            response.response.eligibility_details.firstOrNull()?.static_daily_limit
          }
          is SuccessOrFailure.ShowFailure -> {
            null
          }
        }
      }
  } else {
    null
  }
}
