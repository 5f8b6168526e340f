/*
 * Chooses where onboarding starts: InvoicesBusinessNameScreen when shouldShowCustomFirstScreen
 * accepts the model holder and features for INVOICES_APP_ONBOARDING_FLOW, otherwise the first
 * screen OnboardingActivityRunner provides.
 */
package com.squareup.invoices.onboarding

import com.squareup.container.ContainerTreeKey
import com.squareup.invoices.onboarding.ui.businessname.InvoicesBusinessNameScreen
import com.squareup.onboarding.OnboardingScreenSelector
import com.squareup.settings.server.Features
import com.squareup.ui.onboarding.ModelHolder
import com.squareup.ui.onboarding.OnboardingActivityRunner
import com.squareup.ui.onboarding.shouldShowCustomFirstScreen
import javax.inject.Inject

internal class InvoicesOnboardingScreenSelector @Inject constructor(
  private val onboardingActivityRunner: OnboardingActivityRunner,
  private val modelHolder: ModelHolder,
  private val features: Features
) : OnboardingScreenSelector {
  /**
   * The getter has an expression body, so the check reruns on every call instead of being fixed at
   * construction.
   */
  override fun getFirstScreen(): ContainerTreeKey =
    if (shouldShowCustomFirstScreen(modelHolder, features, Features.Feature.INVOICES_APP_ONBOARDING_FLOW)) {
      InvoicesBusinessNameScreen
    } else {
      onboardingActivityRunner.firstScreen
    }
}
