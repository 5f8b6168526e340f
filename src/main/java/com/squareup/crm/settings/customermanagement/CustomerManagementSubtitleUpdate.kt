/*
 * Tells CustomerManagementSubtitle which of its four flows to set; its update picks the flow by
 * subclass.
 */
package com.squareup.crm.settings.customermanagement

/** One customer management option changed to [enabled]. */
sealed class CustomerManagementSubtitleUpdate {
  /**
   * Declared once here so update can assign it without code for each subclass.
   */
  abstract val enabled: Boolean

  data class CartEnabled(override val enabled: Boolean) : CustomerManagementSubtitleUpdate()

  data class PostTransactionEnabled(override val enabled: Boolean) :
    CustomerManagementSubtitleUpdate()

  data class SaveCardEnabled(override val enabled: Boolean) : CustomerManagementSubtitleUpdate()

  data class SaveCardPostTransactionEnabled(override val enabled: Boolean) :
    CustomerManagementSubtitleUpdate()
}
