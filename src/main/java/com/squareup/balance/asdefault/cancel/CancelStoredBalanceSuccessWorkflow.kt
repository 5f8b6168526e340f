/*
 * Renders the cancel flow's success dialog and logs an analytics event. When the dialog's onDone
 * runs, it emits FinishFromSuccessDialog as output.
 */
package com.squareup.balance.asdefault.cancel

import com.squareup.balance.asdefault.analytics.StoredBalanceAsDefaultAnalytics
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

internal class CancelStoredBalanceSuccessWorkflow @Inject constructor(
  private val storedBalanceAsDefaultAnalytics: StoredBalanceAsDefaultAnalytics
) : StatelessWorkflow<Unit, FinishFromSuccessDialog, Screen<*, *>>() {

  override fun render(
    props: Unit,
    context: RenderContext
  ): Screen<*, *> {
    // The side effect is keyed, so the event is logged once while this workflow keeps rendering,
    // not once per render pass.
    context.runningSideEffect("log_analytics") {
      storedBalanceAsDefaultAnalytics.logSwitchToManualSuccessView()
    }
    return CancelStoredBalanceSuccessDialogScreen {
      context.actionSink.send(action { setOutput(FinishFromSuccessDialog) })
    }
        .asLegacyScreen()
  }
}
