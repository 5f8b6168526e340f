/*
 * Runner bound as FeatureSuggestionWorkflowRunner whose startWorkflow does nothing, so reaching
 * the bootstrap screen starts no workflow.
 */
package com.squareup.featuresuggestion

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.WorkflowV2Runner
import com.squareup.dagger.ActivityScope
import com.squareup.ui.main.PosContainer
import javax.inject.Inject

@ContributesBinding(
  scope = ActivityScope::class,
  boundType = FeatureSuggestionWorkflowRunner::class
)
class NoopFeatureSuggestionWorkflowRunner @Inject constructor(
  container: PosContainer
) : WorkflowV2Runner<FeatureSuggestionOutput>(
  FeatureSuggestionWorkflowRunner.NAME,
  container.nextHistory()
), FeatureSuggestionWorkflowRunner {
  /**
   * Empty body: the call from FeatureSuggestionBootstrapScreen.doRegister returns without starting
   * anything.
   */
  override fun startWorkflow() {
  }
}
