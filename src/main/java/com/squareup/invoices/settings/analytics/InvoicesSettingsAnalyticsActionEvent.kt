/*
 * Wraps an invoice-settings action name in an analytics action event.
 */
package com.squareup.invoices.settings.analytics

import com.squareup.analytics.event.v1.ActionEvent

class InvoicesSettingsAnalyticsActionEvent(eventName: InvoicesSettingsActionName) :
  ActionEvent(eventName)
