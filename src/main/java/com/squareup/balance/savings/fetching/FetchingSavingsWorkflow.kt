/*
 * Shows a fetching screen while a background worker resolves the savings accounts, then emits the
 * result as this workflow's output. The worker reads the provider's current observed state first
 * and calls fetch only when that state holds no retrieved data. Pressing back emits Exit instead.
 */
package com.squareup.balance.savings.fetching

import com.squareup.balance.savings.SavingsAccountsProvider
import com.squareup.balance.savings.SavingsState.RetrievedData
import com.squareup.balance.savings.data.SavingsActivityResult
import com.squareup.balance.savings.data.SavingsActivityResult.Error
import com.squareup.balance.savings.data.SavingsActivityResult.Success
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class FetchingSavingsWorkflow @Inject constructor(
  private val savingsAccountsProvider: SavingsAccountsProvider
) : StatelessWorkflow<Unit, SavingsActivityResult, LayerRendering>() {

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): LayerRendering {
    // The worker's single result is passed on unchanged as the workflow output.
    context.runningWorker(Worker.from { fetchSavingAccounts() }) { result ->
      action { setOutput(result) }
    }

    return FetchSavingsScreen(
        onBack = context.eventHandler { setOutput(SavingsActivityResult.Exit) }
    )
  }

  /**
   * Uses the cached savings state when it already holds data, otherwise fetches it.
   */
  private suspend fun fetchSavingAccounts(): SavingsActivityResult {
    // Only the first emitted state is taken, so later updates are not awaited; any state other
    // than RetrievedData leads to a fetch.
    val accountsResult = when (val accountsState = savingsAccountsProvider.observeSavingsAccounts().first()) {
      is RetrievedData -> accountsState.toSuccess()
      else -> {
        when (val fetchingState = savingsAccountsProvider.fetchSavings()) {
          is RetrievedData -> fetchingState.toSuccess()
          else -> {
            // Any fetch outcome other than RetrievedData becomes Error, with no detail carried
            // over.
            Error
          }
        }
      }
    }
    return accountsResult
  }

  /**
   * Copies the retrieved accounts into a Success result.
   */
  private fun RetrievedData.toSuccess() = Success(accounts = this.accounts)
}
