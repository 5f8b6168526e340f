/*
 * Carries the data for a Market screen listing administrative districts: a string-resource title,
 * one clickable entry per district, a validated filter field's state and a cancel callback.
 */
package com.squareup.onboardingv2.internal.workflows.address

import androidx.annotation.StringRes
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.workflow.pos.legacy.MarketScreen

data class AdministrativeDistrictPickerPopoverScreen(
  @StringRes val titleTextRes: Int,
  val adminDistrictModels: List<AdminDistrictModel>,
  val filterState: MarketValidatedFieldState,
  val onCancel: () -> Unit
) : MarketScreen
