/*
 * Renders the SSN info screen from the props' toolbar title and the stored owner SSN, and logs a
 * screen analytics event while the workflow runs. Submitting emits an output that carries the
 * entered SSN, and declining emits a cancel output.
 */
package com.squareup.balance.onboarding.auth.kyc.ssninfo

import com.squareup.balance.onboarding.auth.kyc.AuthSquareCardAnalytics
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

internal class AuthSsnInfoWorkflow @Inject constructor(
  private val analytics: AuthSquareCardAnalytics
) : StatelessWorkflow<
    AuthSsnInfoProps,
    AuthSsnInfoOutput,
    LayerRendering>() {

  private val logAnalytics = object : LifecycleWorker() {
    override fun onStarted() {
      analytics.logSsnInfoScreen()
    }
  }

  override fun render(
    renderProps: AuthSsnInfoProps,
    context: RenderContext
  ): LayerRendering {
    // The same worker instance is passed on every render, so it keeps running instead of
    // restarting, and onStarted logs once while this workflow stays in the tree.
    context.runningWorker(logAnalytics)

    return AuthSsnInfoRendering(
        toolbarTitle = renderProps.toolbarTitle,
        ssn = renderProps.onboardingData.ownerSsn,
        onSubmitSsnInfo = context.eventHandler { ssn: String ->
          setOutput(AuthSsnInfoOutput.ContinueFromSsnInfo(ssn))
        },
        onDeclineSsnInfo = context.eventHandler {
          setOutput(AuthSsnInfoOutput.CancelSsn)
        }
    )
  }
}
