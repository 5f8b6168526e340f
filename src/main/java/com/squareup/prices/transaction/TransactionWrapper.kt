/*
 * Declares the transaction operations the pricing code relies on: reading the available taxes,
 * checking for service charges, adding or replacing surcharges, and looking one up by client id.
 */
package com.squareup.prices.transaction

import com.squareup.checkout.Surcharge
import com.squareup.checkout.Tax
import com.squareup.payment.OrderEntryEvents.ChangeSource

interface TransactionWrapper {
  val availableTaxes: List<Tax>

  fun replaceSurcharge(
    surcharge: Surcharge,
    changeSource: ChangeSource,
    surchargeIndex: Int
  )

  val hasServiceCharges: Boolean

  fun addSurcharge(surcharge: Surcharge)

  fun fetchSurchargeFromTransaction(clientId: String): Surcharge?
}
