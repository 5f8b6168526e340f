/*
 * Shows a progress dialog while deposits are switched to automatic, then turns stored balance as
 * default off, and reports the result as output. Each render starts the worker and returns the
 * updating dialog screen. The worker waits for the automatic deposit switch. Only when that switch
 * emits true does it call setStoredBalance(false), whose result becomes the output.
 */
package com.squareup.balance.asdefault.cancel

import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings
import com.squareup.balance.asdefault.cancel.CancelStoredBalanceWorkflowRunner.AutomaticDepositSettings
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

/**
 * Show a progress dialog while this workflow switches to automatic deposits, then sets stored
 * balance as default to false, and finally emits the result as output.
 */
internal class CancelStoredBalanceUpdatingWorkflow @Inject constructor(
  private val automaticDepositSettings: AutomaticDepositSettings,
  private val storedBalanceAsDefaultSettings: StoredBalanceAsDefaultSettings
) : StatelessWorkflow<Unit, CancelStoredBalanceUpdatingOutput, Screen<*, *>>() {

  override fun render(
    props: Unit,
    context: RenderContext
  ): Screen<*, *> {
    // The worker's result is turned into an action: Success maps to FinishedSuccessfully and
    // Failure to FinishedWithError.
    context.runningWorker(switchToAutomaticDepositsAndCancelStoredBalance()) {
      action {
        setOutput(
          when (it) {
            StoredBalanceAsDefaultSettings.ToggleResult.Success ->
              CancelStoredBalanceUpdatingOutput.FinishedSuccessfully
            StoredBalanceAsDefaultSettings.ToggleResult.Failure ->
              CancelStoredBalanceUpdatingOutput.FinishedWithError
          }
        )
      }
    }
    return CancelStoredBalanceUpdatingDialogScreen.asLegacyScreen()
  }

  private fun switchToAutomaticDepositsAndCancelStoredBalance():
    Worker<StoredBalanceAsDefaultSettings.ToggleResult> = Worker.from {
    // If the switch emits false, stored balance is never changed and the result is Failure without
    // a second call.
    if (automaticDepositSettings.onSwitchToAutomaticDeposits().await()) {
      storedBalanceAsDefaultSettings.setStoredBalance(false)
    } else {
      StoredBalanceAsDefaultSettings.ToggleResult.Failure
    }
  }
}
