/*
 * Describes a popover listing picker rows under a title, with a validated filter field and a
 * cancel callback.
 */
package com.squareup.onboardingv2.internal.workflows.picker

import androidx.annotation.StringRes
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.workflow.pos.legacy.MarketScreen

data class StringPickerPopoverScreen(
  @StringRes val titleRes: Int,
  val itemModels: List<ItemModel>,
  val filterState: MarketValidatedFieldState,
  val onCancel: () -> Unit
) : MarketScreen
