package com.squareup.ordercreation.settings

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Screen used to toggle the order creation setting.
 */
internal data class OrderCreationSettingsScreen(
  val isEnabled: Boolean,
  val dashboardUrl: String,
  val showBackButton: Boolean,
  val onOrderCreationSettingToggled: (Boolean) -> Unit,
  val onBack: () -> Unit,
) : LayerRendering
