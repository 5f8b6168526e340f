@file:JvmName("EditEstimate1ScreenDataKt")

package com.squareup.estimates.edit.workflow

import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails

// Shorthand for the subscription plan state used by the screen data factories.
typealias InvoicesPlusState =
  UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState
