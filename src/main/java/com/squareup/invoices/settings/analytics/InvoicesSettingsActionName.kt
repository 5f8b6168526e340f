/*
 * Names the invoice-settings analytics actions; getName returns the fixed label stored with each
 * constant.
 */
package com.squareup.invoices.settings.analytics

import com.squareup.analytics.EventNamedAction

enum class InvoicesSettingsActionName(private val value: String) : EventNamedAction {
  SET_INVOICE_COLOR("Invoices: Settings Chose a Custom Color");

  override fun getName(): String {
    return value
  }
}
