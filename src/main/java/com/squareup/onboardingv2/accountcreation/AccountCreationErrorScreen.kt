/*
 * Carries the error to display and the back and try-again callbacks for the renderer.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.onboardingv2.core.OnboardingError
import com.squareup.workflow.pos.legacy.MarketScreen

data class AccountCreationErrorScreen(
  val error: OnboardingError,
  val onBack: () -> Unit,
  val onClickTryAgain: () -> Unit
) : MarketScreen
