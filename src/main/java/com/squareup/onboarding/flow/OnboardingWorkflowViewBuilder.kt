/*
 * Registers the onboarding view bindings: a layout runner binding built from the injected factory,
 * and a dialog binding for exit dialog renderings.
 */
package com.squareup.onboarding.flow

import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

class OnboardingWorkflowViewBuilder @Inject constructor(
  onboardingLayoutRunnerFactory: OnboardingLayoutRunner.Factory
) : BasePosViewBuilder(
  OnboardingLayoutRunner.Binding(
      onboardingLayoutRunnerFactory
  ),
  BasePosViewBuilder.bindDialog(OnboardingExitDialogRendering::class, ::OnboardingExitDialogFactory)
)
