package com.squareup.ui.crm.contactmethod

import com.squareup.messages.ui.common.clicks.CustomersMenuAction
import com.squareup.protos.messenger.v2.Medium

/**
 * Materialized analytics action from [Medium].
 */
val Medium.analyticsAction: CustomersMenuAction
  get() = when (this) {
    // Only SMS and EMAIL have an analytics action; any other medium throws.
    Medium.SMS -> CustomersMenuAction.CustomersSMS
    Medium.EMAIL -> CustomersMenuAction.CustomersEmail
    else -> error("Unsupported medium: $this")
  }
