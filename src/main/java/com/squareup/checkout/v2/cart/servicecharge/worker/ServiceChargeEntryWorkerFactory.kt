/*
 * Builds workflow Workers for the variable service charge entry flow. One loads a service charge
 * by backing id, and two turn the user's amount-or-percent entry into a surcharge line item
 * through a shared private converter that rejects Closed. The save worker adds the resulting
 * surcharge to the current transaction before emitting Saved. The create worker leaves the
 * transaction alone and returns the surcharge inside Created.
 */
package com.squareup.checkout.v2.cart.servicecharge.worker

import com.squareup.checkout.Surcharge.CustomSurcharge
import com.squareup.checkout.v2.cart.servicecharge.VariableServiceChargeOutput
import com.squareup.checkout.v2.cart.servicecharge.entry.AmountOrPercentEntryOutput
import com.squareup.checkout.v2.cart.servicecharge.entry.AmountOrPercentEntryOutput.Closed
import com.squareup.checkout.v2.cart.servicecharge.entry.AmountOrPercentEntryOutput.EnteredAmount
import com.squareup.checkout.v2.cart.servicecharge.entry.AmountOrPercentEntryOutput.EnteredPercent
import com.squareup.checkout.v2.cart.servicecharge.toSurchargeLineItem
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.checkout.v2.data.libraryitems.LibraryItemsDataStore
import com.squareup.checkout.v2.data.libraryitems.model.LibraryItem.ServiceCharge
import com.squareup.prices.transaction.TransactionWrapper
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.workflow1.Worker
import javax.inject.Inject

class ServiceChargeEntryWorkerFactory @Inject constructor(
  private val libraryItemsDataStore: LibraryItemsDataStore,
  private val transactionWrapper: TransactionWrapper
) {

  fun serviceChargeFetchWorker(backingId: BackingId): Worker<ServiceCharge> {
    // Worker.from runs the block when the worker is run and emits its single result, here the
    // loaded service charge.
    return Worker.from {
      libraryItemsDataStore.getServiceCharge(backingId)
    }
  }

  fun saveVariableServiceChargeWorker(
    serviceCharge: ServiceCharge,
    entryOutput: AmountOrPercentEntryOutput
  ): Worker<VariableServiceChargeOutput.Saved> {
    return Worker.from {
      val lineItem = toSurchargeLineItem(serviceCharge, entryOutput)
      // The transaction is changed as a side effect inside the worker, so Saved is emitted only
      // after addSurcharge returns; if it throws, nothing is emitted.
      transactionWrapper.addSurcharge(
          CustomSurcharge(
              lineItem = lineItem
          )
      )
      VariableServiceChargeOutput.Saved
    }
  }

  fun createVariableServiceChargeWorker(
    serviceCharge: ServiceCharge,
    entryOutput: AmountOrPercentEntryOutput
  ): Worker<VariableServiceChargeOutput.Created> {
    return Worker.from {
      val lineItem = toSurchargeLineItem(serviceCharge, entryOutput)
      // Nothing is written to the transaction here; the caller gets the surcharge back and decides
      // where it goes.
      val newCartServiceCharge = CustomSurcharge(
          lineItem = lineItem
      )
      VariableServiceChargeOutput.Created(newCartServiceCharge)
    }
  }

  private fun toSurchargeLineItem(
    initialInput: ServiceCharge,
    amount: AmountOrPercentEntryOutput
  ): SurchargeLineItem = when (amount) {
    is EnteredAmount -> {
      initialInput.toSurchargeLineItem(amount = amount.amount)
    }
    is EnteredPercent -> {
      // The percent is passed on as its string form.
      initialInput.toSurchargeLineItem(percentageString = amount.percent.toString())
    }
    Closed -> {
      // Closed carries no amount or percent, so it throws IllegalStateException inside the worker;
      // callers must start these workers only with EnteredAmount or EnteredPercent.
      error("Can't create or save a Surcharge with AmountOrPercentEntryOutput.Closed.")
    }
  }
}
