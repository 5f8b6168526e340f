/*
 * Bundles a country picker popover's entries, its filter field's validated state and a back
 * callback into one MarketScreen.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.workflow.pos.legacy.MarketScreen

data class CountryPickerPopoverScreen(
  val countryModels: List<CountryModel>,
  val filterState: MarketValidatedFieldState,
  val onBack: () -> Unit
) : MarketScreen
