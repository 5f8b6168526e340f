/*
 * Shows the two-factor enrollment success screen and logs its view once. It emits Unit either
 * after a short fixed delay or when the user presses back, whichever comes first.
 */
package com.squareup.balance.twofactorauth.success

import com.squareup.balance.twofactorauth.analytics.BalanceTwoFactorAnalytics
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject
import kotlinx.coroutines.delay

internal class SuccessTwoFactorEnrollWorkflow @Inject constructor(
  private val analytics: BalanceTwoFactorAnalytics
) : StatelessWorkflow<Unit, Unit, LayerRendering>() {
  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): LayerRendering {
    // The worker suspends for ARTIFICIAL_DELAY (500 ms) and then completes, and its action emits
    // Unit so this step ends without user input.
    context.runningWorker(
        worker = Worker.from { successDelay() }
    ) {
      action { setOutput(Unit) }
    }

    // The "analytics" key keeps this from re-running on later renders, so the view is logged once
    // each time this workflow starts.
    context.runningSideEffect("analytics") {
      analytics.logViewSuccess()
    }

    // Back emits the same Unit as the timer, so the parent cannot tell which one ended the step.
    return SuccessTwoFactorEnrollScreen(onBack = context.eventHandler { setOutput(Unit) })
  }

  companion object {
    /**
     * How long, in milliseconds, the success screen waits before emitting its output.
     */
    const val ARTIFICIAL_DELAY = 500L
  }

  private suspend fun successDelay() {
    delay(ARTIFICIAL_DELAY)
  }
}
