/*
 * Bound as the activity-scoped OnboardingV2WorkflowRunner, it reports that it is a no-op and never
 * running. Its screen and result streams complete at once without emitting anything.
 */
package com.squareup.onboardingv2

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.WorkflowTreeKey
import com.squareup.dagger.ActivityScope
import io.reactivex.Observable
import javax.inject.Inject
import mortar.MortarScope

/**
 * An [OnboardingV2WorkflowRunner] that never runs a workflow and emits nothing.
 */
@ContributesBinding(ActivityScope::class)
class NoOpOnboardingV2WorkflowRunner @Inject constructor() : OnboardingV2WorkflowRunner {

  override fun start() {
    // Nothing to start here
  }

  override fun onUpdateScreens(): Observable<List<WorkflowTreeKey>> {
    return Observable.empty()
  }

  override fun onResult(): Observable<out OnboardingWorkflow.Output> {
    return Observable.empty<OnboardingWorkflow.Output>()
  }

  /**
   * The runner keeps no state, so isNoop is always true and isWorkflowRunning is always false.
   */
  override fun isNoop() = true

  override fun isWorkflowRunning() = false

  override fun registerServices(scopeBuilder: MortarScope.Builder) {
    // Do Nothing
  }
}
