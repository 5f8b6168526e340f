/*
 * Wraps an invoice-settings view name in an analytics view event.
 */
package com.squareup.invoices.settings.analytics

import com.squareup.analytics.event.v1.ViewEvent

class InvoicesSettingsViewEvent(eventName: InvoicesSettingsViewName) : ViewEvent(eventName)
