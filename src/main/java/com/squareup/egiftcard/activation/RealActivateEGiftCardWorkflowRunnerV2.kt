/*
 * Runs the eGift card activation workflow inside the POS container and is bound as the
 * ActivateEGiftCardWorkflowRunner for the activity scope. start supplies the config as props and
 * then forces the workflow to be created.
 */
package com.squareup.egiftcard.activation

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.dagger.ActivityScope
import com.squareup.ui.main.PosContainer
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = ActivateEGiftCardWorkflowRunner::class)
class RealActivateEGiftCardWorkflowRunnerV2 @Inject constructor(
  override val workflow1: ActivateEGiftCardWorkflow,
  container: PosContainer,
  viewFactory: ActivateEGiftCardWorkflowViewBuilder
) : DynamicPropsWorkflowV2Runner<EGiftCardConfig, ActivateEGiftCardResult>(
  ActivateEGiftCardWorkflowRunner::class.java.name,
  container.nextHistory(),
  viewFactory,
  true
), ActivateEGiftCardWorkflowRunner {
  /**
   * props is set first, so the config is in place when ensureWorkflow runs.
   */
  override fun start(eGiftCardConfig: EGiftCardConfig) {
    props = eGiftCardConfig

    // Force this to be initialised right away.
    ensureWorkflow()
  }
}
