/*
 * Declares a workflow runner that starts an onboarding workflow for an OnboardingFlow and emits
 * OnboardingWorkflowResult values. The companion finds the runner registered in a Mortar scope
 * under the interface's class name. NoOp sends its calls to a delegate that, per its comment,
 * throws UnsupportedOperation.
 */
package com.squareup.onboarding

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.WorkflowTreeKey
import com.squareup.container.getWorkflowRunner
import com.squareup.util.allMethodsThrowUnsupportedOperation

import io.reactivex.Observable

import mortar.MortarScope

/**
 * Runs onboarding workflows for an [OnboardingFlow].
 */
interface OnboardingWorkflowRunner : PosWorkflowRunner<OnboardingWorkflowResult> {

  fun startWorkflow(flow: OnboardingFlow)

  /**
   * Provides an [OnboardingWorkflowRunner].
   */
  interface ParentComponent {
    fun onboardingWorkflowRunner(): OnboardingWorkflowRunner
  }

  class NoOp : OnboardingWorkflowRunner {

    // Allows All Methods to Throw Unsupported Operation by default
    // If extra guarding is needed, override the additional methods
    private val delegate: OnboardingWorkflowRunner =
      allMethodsThrowUnsupportedOperation(OnboardingWorkflowRunner::class.java, null)

    /**
     * Unlike the other overrides, this does not go through delegate, so installing NoOp in a scope
     * builder runs without touching it.
     */
    override fun registerServices(scopeBuilder: MortarScope.Builder) = Unit

    override fun onResult(): Observable<out OnboardingWorkflowResult> = delegate.onResult()

    override fun onUpdateScreens(): Observable<out List<WorkflowTreeKey>> = delegate.onUpdateScreens()

    override fun startWorkflow(flow: OnboardingFlow) =
      delegate.startWorkflow(flow)
  }
  companion object {
    /**
     * The fully qualified interface name is the lookup key, so get returns the runner registered
     * under that name in the scope.
     */
    private val NAME = OnboardingWorkflowRunner::class.java.name
    fun get(scope: MortarScope): OnboardingWorkflowRunner = scope.getWorkflowRunner(NAME)

    fun getNAME(): String = NAME
  }
}
