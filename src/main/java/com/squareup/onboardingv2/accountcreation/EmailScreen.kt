/*
 * Holds an email field's validated state plus sign-in, back and continue callbacks as a
 * MarketScreen, with no logic of its own.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.workflow.pos.legacy.MarketScreen

data class EmailScreen(
  val emailState: MarketValidatedFieldState,
  val onSignIn: () -> Unit,
  val onBack: () -> Unit,
  val onContinue: () -> Unit
) : MarketScreen
