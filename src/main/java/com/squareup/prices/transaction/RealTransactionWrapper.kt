/*
 * Gives pricing code a narrow view of the injected Transaction. Each member forwards to the
 * transaction or its order and keeps no state of its own, so every result reflects the transaction
 * at the moment of the call.
 */
package com.squareup.prices.transaction

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkout.Surcharge
import com.squareup.checkout.Tax
import com.squareup.dagger.ActivityScope
import com.squareup.payment.OrderEntryEvents.ChangeSource
import com.squareup.payment.Orders
import com.squareup.payment.Transaction
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealTransactionWrapper @Inject constructor(
  private val transaction: Transaction
) : TransactionWrapper {

  override val availableTaxes: List<Tax> get() = transaction.getAvailableTaxes()

  /**
   * True only when at least one non-voided custom surcharge exists, so voided surcharges never
   * count.
   */
  override val hasServiceCharges: Boolean
    get() = transaction.getSurchargeAdapter().nonVoidedCustomSurcharges.isNotEmpty()

  override fun replaceSurcharge(
    surcharge: Surcharge,
    changeSource: ChangeSource,
    surchargeIndex: Int
  ) {
    // The index and change source are passed through unchanged, and no bounds check on
    // surchargeIndex happens here.
    transaction.replaceSurchargeByIndex(surcharge, changeSource, surchargeIndex)
  }

  override fun addSurcharge(surcharge: Surcharge) = transaction.addSurcharge(surcharge)

  // Returns the surcharge only when exactly one matches the client id.
  override fun fetchSurchargeFromTransaction(clientId: String): Surcharge? =
    Orders.getAllSurcharges(transaction.order).singleOrNull { s ->
      s.idPair.client_id == clientId
    }
}
