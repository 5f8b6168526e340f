/*
 * Listens to the transaction's cart-change stream while a mortar scope is active and reprices the
 * whole transaction for qualifying changes. getShouldReprice decides which changes qualify.
 * collectLatest cancels a reprice that is still running when a newer qualifying change arrives, so
 * only the most recent cart state finishes repricing.
 */
package com.squareup.prices

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.mortar.asCoroutineScope
import com.squareup.payment.OrderEntryEvents
import com.squareup.payment.Transaction
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.rx2.asFlow
import mortar.MortarScope

/**
 * Its sole purpose is to call [PricingEngineService.repriceTransaction] when the cart changes.
 */
@ContributesBinding(ActivityScope::class)
class RealPricingEngineController @Inject constructor(
  private val pricingEngineService: PricingEngineService,
  private val transaction: Transaction
) : PricingEngineController {

  override fun onEnterScope(scope: MortarScope) {
    // onExitScope is empty, so stopping this collection depends entirely on this coroutine scope,
    // which is derived from the mortar scope.
    val coroutineScope = scope.asCoroutineScope()
    coroutineScope.launch {
      transaction.cartChanges()
        .asFlow()
        .filter { it.getShouldReprice() }
        .collectLatest {
          pricingEngineService.repriceTransaction()
        }
    }
  }

  override fun onExitScope() {
  }

  // Changes made by the pricing engine itself and manual tax deletions are not repriced.
  internal fun OrderEntryEvents.CartChanged.getShouldReprice(): Boolean {
    // A disabled tax engine blocks repricing whatever changed. Otherwise at least one of the five
    // change flags must be set, so a change with all five flags false never reprices, even from a
    // manual source.
    return !transaction.isTaxEngineDisabled() &&
      !viaPricingEngine() &&
      !isTaxDeleted() &&
      (
        itemsChanged ||
          discountsChanged ||
          diningOptionChanged ||
          customerChanged ||
          surchargeChanged
        )
  }

  private fun OrderEntryEvents.CartChanged.isTaxDeleted(): Boolean {
    // status is nullable, so a manual change without a status never counts as a tax deletion and
    // can still trigger a reprice.
    return this.source == OrderEntryEvents.ChangeSource.MANUAL &&
      this.status?.changeType == OrderEntryEvents.ItemChangeType.DELETE &&
      this.status?.itemType == OrderEntryEvents.ItemType.TAX
  }
}
