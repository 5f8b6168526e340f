/*
 * Refreshes savings accounts when the app returns to the foreground, as a two-state loop. Idle
 * watches changes in the foreground running state and moves to RefreshData only on a change to
 * true. RefreshData fetches the accounts once, emits the result as output and returns to Idle,
 * which starts watching again. No state is saved, so a restored workflow begins at Idle.
 */
package com.squareup.balance.savings.refresh

import com.squareup.balance.savings.SavingsAccountsProvider
import com.squareup.balance.savings.SavingsState
import com.squareup.util.ForegroundActivityProvider
import com.squareup.util.isRunning
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

/** A workflow that refreshes the Savings accounts each time the activity comes back to the foreground. */
class RefreshSavingsWorkflow @Inject constructor(
  private val savingsAccountsProvider: SavingsAccountsProvider,
  private val foregroundActivityProvider: ForegroundActivityProvider
) : StatefulWorkflow<Unit, RefreshSavingsState, RefreshSavingsResult, Unit>() {

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): RefreshSavingsState = RefreshSavingsState.Idle

  override fun render(
    renderProps: Unit,
    renderState: RefreshSavingsState,
    context: RenderContext
  ) {
    when (renderState) {
      is RefreshSavingsState.Idle -> {
        context.runningWorker(observeIsForegrounded()) {
          action {
            // A false value keeps the state at Idle, so only a change to true leads to a fetch.
            state = when (it) {
              true -> RefreshSavingsState.RefreshData
              else -> RefreshSavingsState.Idle
            }
          }
        }
      }
      is RefreshSavingsState.RefreshData -> {
        context.runningWorker(Worker.from { fetchSavingAccounts() }) {
          action {
            // Going back to Idle builds a new foreground worker, and its skip(1) drops that
            // subscription's first value again.
            state = RefreshSavingsState.Idle
            setOutput(it)
          }
        }
      }
    }
  }

  private fun observeIsForegrounded(): Worker<Boolean> {
    // Skips the first emitted value and only reacts to later changes of the running state.
    return foregroundActivityProvider.isRunning()
        .skip(1)
        .distinctUntilChanged()
        .asWorker()
  }

  private suspend fun fetchSavingAccounts(): RefreshSavingsResult {
    // Every state other than RetrievedData becomes the single Error result, with no detail kept.
    return when (val savingsState = savingsAccountsProvider.fetchSavings()) {
      is SavingsState.RetrievedData -> RefreshSavingsResult.Success(savingsState.accounts)
      else -> RefreshSavingsResult.Error
    }
  }

  /**
   * Returning null means restoration always starts from Idle through initialState.
   */
  override fun snapshotState(state: RefreshSavingsState): Snapshot? = null
}
