/*
 * Outputs of order creation settings: leaving the screen, or a change to the preference.
 */
package com.squareup.ordercreation.settings

sealed class OrderCreationSettingsOutput {
  object Exit : OrderCreationSettingsOutput()
  object PreferenceChanged : OrderCreationSettingsOutput()
}
