/*
 * Maps an Invoices Plus subscription state and the entity's feature availability to the
 * DisplayType that widgets use. The plan state alone decides the result, except for
 * never-subscribed and downgraded merchants, where the feature availability chooses between
 * DEFAULT and UNAVAILABLE.
 */
package com.squareup.features.invoices.widgets

import com.squareup.invoices.subscription.modal.EntityFeatureAvailability
import com.squareup.invoices.subscription.modal.EntityFeatureAvailability.FREE
import com.squareup.invoices.subscription.modal.EntityFeatureAvailability.LEGACY
import com.squareup.invoices.subscription.modal.EntityFeatureAvailability.PLUS
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState.ACTIVE
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState.DOWNGRADED
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState.FREE_TRIAL
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState.NEVER_SUBSCRIBED
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState.SAAS_UNSUPPORTED

/**
 * Translates the plus plan state and the feature availability into a generic display type.
 */
fun UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState.toDisplayType(
  featureAvailability: EntityFeatureAvailability?
): DisplayType {
  // The when is an expression over the enum, so it has to cover every plus state; an added state
  // will not compile until it is mapped here.
  return when (this) {
    // The DO_NOT_USE value throws IllegalStateException instead of mapping to any display type.
    UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState.INVOICES_PLUS_STATE_DO_NOT_USE ->
      throw IllegalStateException("Invalid plus state: $this")

    SAAS_UNSUPPORTED -> DisplayType.LIMITED_TRIAL

    // A null availability is treated like FREE. For example, NEVER_SUBSCRIBED with LEGACY gives
    // DEFAULT, but NEVER_SUBSCRIBED with null gives UNAVAILABLE.
    NEVER_SUBSCRIBED -> {
      when (featureAvailability) {
        LEGACY -> DisplayType.DEFAULT
        FREE -> DisplayType.UNAVAILABLE
        PLUS -> DisplayType.DEFAULT
        null -> DisplayType.UNAVAILABLE
      }
    }

    FREE_TRIAL -> DisplayType.DEFAULT

    // Uses the same availability mapping as NEVER_SUBSCRIBED.
    DOWNGRADED -> {
      when (featureAvailability) {
        LEGACY -> DisplayType.DEFAULT
        FREE -> DisplayType.UNAVAILABLE
        PLUS -> DisplayType.DEFAULT
        null -> DisplayType.UNAVAILABLE
      }
    }

    ACTIVE -> DisplayType.DEFAULT
  }
}
