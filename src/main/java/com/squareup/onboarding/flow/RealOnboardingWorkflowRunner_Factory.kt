/*
 * Builds RealOnboardingWorkflowRunner instances for injection: get() resolves the container, view
 * builder, workflow and analytics providers and passes the results to newInstance, which calls the
 * constructor with them in that same order.
 */
package com.squareup.onboarding.flow

import com.squareup.analytics.Analytics
import com.squareup.ui.main.PosContainer
import dagger.internal.Factory
import javax.inject.Provider

public class RealOnboardingWorkflowRunner_Factory(
  private val container: Provider<PosContainer>,
  private val viewFactory: Provider<OnboardingWorkflowViewBuilder>,
  private val workflow1: Provider<OnboardingWorkflow>,
  private val analytics: Provider<Analytics>,
) : Factory<RealOnboardingWorkflowRunner> {
  /**
   * Every call asks each provider again, so whether two runners share dependencies is decided by
   * how those providers are scoped.
   */
  public override fun `get`(): RealOnboardingWorkflowRunner = newInstance(container.get(),
      viewFactory.get(), workflow1.get(), analytics.get())

  public companion object {
    // Only stores the providers; nothing is resolved until get() runs.
    @JvmStatic
    public fun create(
      container: Provider<PosContainer>,
      viewFactory: Provider<OnboardingWorkflowViewBuilder>,
      workflow1: Provider<OnboardingWorkflow>,
      analytics: Provider<Analytics>,
    ): RealOnboardingWorkflowRunner_Factory = RealOnboardingWorkflowRunner_Factory(container,
        viewFactory, workflow1, analytics)

    @JvmStatic
    public fun newInstance(
      container: PosContainer,
      viewFactory: OnboardingWorkflowViewBuilder,
      workflow1: OnboardingWorkflow,
      analytics: Analytics,
    ): RealOnboardingWorkflowRunner = RealOnboardingWorkflowRunner(container, viewFactory, workflow1,
        analytics)
  }
}
