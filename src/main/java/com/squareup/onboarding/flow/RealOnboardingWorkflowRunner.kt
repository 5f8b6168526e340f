/*
 * Activity-scoped OnboardingWorkflowRunner that drives OnboardingWorkflow through the
 * dynamic-props runner base and renders with OnboardingWorkflowViewBuilder in the container's next
 * history. Starting a flow passes the flow in as props and records an analytics event.
 */
package com.squareup.onboarding.flow

import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.onboarding.OnboardingFlow
import com.squareup.onboarding.OnboardingWorkflowResult
import com.squareup.onboarding.OnboardingWorkflowRunner
import com.squareup.ui.main.PosContainer
import javax.inject.Inject

@SingleIn(ActivityScope::class)
@ContributesBinding(
    boundType = OnboardingWorkflowRunner::class,
    scope = ActivityScope::class
)
class RealOnboardingWorkflowRunner @Inject constructor(
    container: PosContainer,
    viewFactory: OnboardingWorkflowViewBuilder,
    override val workflow1: OnboardingWorkflow,
    private val analytics: Analytics
) : DynamicPropsWorkflowV2Runner<OnboardingFlow, OnboardingWorkflowResult>(
    OnboardingWorkflowRunner.getNAME(),
    container.nextHistory(),
    viewFactory,
    true
), OnboardingWorkflowRunner {

  /**
   * The workflow is ensured before its props are set, and every call logs a StartFlowEvent with
   * the flow's name and spec version, so repeated calls log repeated starts.
   */
  override fun startWorkflow(flow: OnboardingFlow) {
    ensureWorkflow()
    setProps(flow)
    analytics.logEvent(StartFlowEvent(flow.flowName, flow.specVersion))
  }
}
