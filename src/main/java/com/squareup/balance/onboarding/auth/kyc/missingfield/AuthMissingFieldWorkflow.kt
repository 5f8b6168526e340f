/*
 * Renders the missing-field dialog from the MissingAuthField props and emits a single output when
 * the user acknowledges it. While rendered, a lifecycle worker logs an analytics view event.
 */
package com.squareup.balance.onboarding.auth.kyc.missingfield

import com.squareup.balance.onboarding.auth.kyc.AuthSquareCardAnalytics
import com.squareup.balance.onboarding.auth.kyc.MissingAuthField
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

internal class AuthMissingFieldWorkflow @Inject constructor(
  private val analytics: AuthSquareCardAnalytics
) : StatelessWorkflow<MissingAuthField, AuthMissingFieldOutput, LayerRendering>() {

  val finish = action {
    setOutput(AuthMissingFieldOutput)
  }

  override fun render(
    renderProps: MissingAuthField,
    context: RenderContext
  ): LayerRendering {
    // Log the dialog `view` event.
    context.runningWorker(logAnalytics)

    return AuthMissingFieldDialogRendering(
      missingField = renderProps
    ) { context.actionSink.send(finish) }
  }

  /**
   * onStarted runs when the worker first starts, so re-renders don't log the event again.
   */
  private val logAnalytics = object : LifecycleWorker() {
    override fun onStarted() {
      analytics.logIdvMissingFieldDialogScreen()
    }
  }
}
