/*
 * Holds the password field state plus sign-in, back and continue callbacks for rendering the
 * password step.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.workflow.pos.legacy.MarketScreen

data class PasswordScreen(
  val passwordState: MarketValidatedFieldState,
  val onSignIn: () -> Unit,
  val onBack: () -> Unit,
  val onContinue: () -> Unit
) : MarketScreen
