/*
 * Results reported by the online checkout settings flow: edit an item link, or exit.
 */
package com.squareup.onlinestore.settings

/**
 * Output from the [OnlineCheckoutSettingsWorkflow]
 */
sealed class OnlineCheckoutSettingsOutput {
  data class EditItemLink(val itemId: String, val imageUrl: String?) : OnlineCheckoutSettingsOutput()
  object Exit : OnlineCheckoutSettingsOutput()
}
