/*
 * Names the invoice-settings analytics views; getName returns the fixed label stored with each
 * constant.
 */
package com.squareup.invoices.settings.analytics

import com.squareup.analytics.EventNamedView

enum class InvoicesSettingsViewName(private val value: String) : EventNamedView {
  SETTINGS_CUSTOMIZATION("Invoices: Settings Customize");

  override fun getName(): String {
    return value
  }
}
