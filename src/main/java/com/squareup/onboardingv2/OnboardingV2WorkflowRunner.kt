package com.squareup.onboardingv2

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.dagger.ActivityScope
import mortar.MortarScope

interface OnboardingV2WorkflowRunner : PosWorkflowRunner<OnboardingWorkflow.Output> {

  /**
   * Whether this runner is a no-op that never runs a workflow.
   */
  fun isNoop() : Boolean

  /**
   * Whether the onboarding workflow is currently running.
   */
  fun isWorkflowRunning() : Boolean

  /**
   * Begin running the workflow.
   */
  fun start()

  companion object {
    // The runner's fully qualified class name. Registration and lookup must use this same key.
    val NAME = OnboardingV2WorkflowRunner::class.java.name

    // Finds the runner registered under NAME in the given Mortar scope.
    fun get(scope: MortarScope): OnboardingV2WorkflowRunner = scope.getWorkflowRunner(NAME)
  }

  /**
   * Exposes the [OnboardingV2WorkflowRunner] in the activity scope.
   */
  @ContributesTo(ActivityScope::class)
  interface ParentComponent {
    fun onboardingV2WorkflowRunner(): OnboardingV2WorkflowRunner
  }
}
