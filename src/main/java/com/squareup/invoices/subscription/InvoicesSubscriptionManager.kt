package com.squareup.invoices.subscription

import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState.ACTIVE
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState.DOWNGRADED
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState.FREE_TRIAL
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState.INVOICES_PLUS_STATE_DO_NOT_USE
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState.NEVER_SUBSCRIBED
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState.SAAS_UNSUPPORTED
import io.reactivex.Observable

/** The unit's invoices plan: the state of its paid plan, read once or followed as it changes. */
interface InvoicesSubscriptionManager {
  /** The state now, from the last unit metadata the app holds. */
  val latestSubscriptionState: InvoicesPlusState

  /** The state, again each time it changes. */
  fun subscriptionState(): Observable<InvoicesPlusState>
}

/**
 * Only a free trial or a paid plan counts as active. A never-subscribed or downgraded unit does
 * not.
 */
fun InvoicesPlusState.isEffectivelyActive(): Boolean =
  when (this) {
    NEVER_SUBSCRIBED, DOWNGRADED -> false
    FREE_TRIAL, ACTIVE -> true
    // RealInvoicesSubscriptionManager reports this state whenever INVOICES_PLUS is off, so it must
    // stay true or every unit would be gated.
    SAAS_UNSUPPORTED -> true
    // The placeholder value is never a real state; reaching it throws IllegalStateException.
    INVOICES_PLUS_STATE_DO_NOT_USE -> error("Invalid plus state: $this")
  }
