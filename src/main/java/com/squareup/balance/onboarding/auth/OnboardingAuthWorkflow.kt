package com.squareup.balance.onboarding.auth

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Renders the onboarding authorization screens.
 */
interface OnboardingAuthWorkflow : Workflow<
  OnboardingAuthProps,
  OnboardingAuthOutput,
  Map<PosLayering, Screen<*, *>>
  >
