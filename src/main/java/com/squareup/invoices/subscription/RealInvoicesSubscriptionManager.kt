/*
 * Reports the unit's invoices plus state, either read once or followed as a stream. When the
 * INVOICES_PLUS feature is off, both paths give SAAS_UNSUPPORTED without touching the cache. When
 * it is on, both read unit metadata from InvoiceUnitCache and pass it through
 * getInvoicesPlusState, so a unit with no plan or no state reads as ACTIVE.
 */
package com.squareup.invoices.subscription

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.INVOICES_PLUS
import io.reactivex.Observable
import javax.inject.Inject

/**
 * One instance is kept for each logged-in scope and bound as the InvoicesSubscriptionManager
 * there.
 */
@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class)
internal class RealInvoicesSubscriptionManager @Inject constructor(
  private val invoiceUnitCache: InvoiceUnitCache,
  private val features: Features
) : InvoicesSubscriptionManager {

  override val latestSubscriptionState: InvoicesPlusState
    get() = if (features.isEnabled(INVOICES_PLUS)) {
      invoiceUnitCache.latestUnitMetadataDisplayDetails.let(::getInvoicesPlusState)
    } else {
      InvoicesPlusState.SAAS_UNSUPPORTED
    }

  /**
   * switchMap drops the cache subscription each time the flag emits again, so turning the feature
   * off stops metadata updates and emits SAAS_UNSUPPORTED once instead.
   */
  override fun subscriptionState(): Observable<InvoicesPlusState> =
    features.enabled(INVOICES_PLUS)
      .switchMap { invoicesPlusEnabled ->
        if (invoicesPlusEnabled) {
          invoiceUnitCache.unitMetadataDisplayDetails()
            .map(::getInvoicesPlusState)
        } else {
          Observable.just(InvoicesPlusState.SAAS_UNSUPPORTED)
        }
      }

  // Units without a subscription plan or plus state are treated as active.
  private fun getInvoicesPlusState(details: UnitMetadataDisplayDetails): InvoicesPlusState =
    details.subscription_plan?.invoices_plus_state ?: InvoicesPlusState.ACTIVE
}
