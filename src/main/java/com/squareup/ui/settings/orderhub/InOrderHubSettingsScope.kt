package com.squareup.ui.settings.orderhub

import com.squareup.ui.main.RegisterTreeKey

/**
 * Indicates a [RegisterTreeKey] that lives inside the order hub settings screen flow.
 */
abstract class InOrderHubSettingsScope : RegisterTreeKey() {
  /**
   * Final so every screen in this flow shares the order hub settings scope as its parent.
   */
  final override fun getParentKey(): OrderHubSettingsScope = OrderHubSettingsScope
}
