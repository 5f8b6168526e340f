/*
 * Dagger factory that builds a ServiceChargeEntryWorkerFactory from providers of its two
 * dependencies. get reads both providers on every call and builds a new instance through
 * newInstance.
 */
package com.squareup.checkout.v2.cart.servicecharge.worker

import com.squareup.checkout.v2.data.libraryitems.LibraryItemsDataStore
import com.squareup.prices.transaction.TransactionWrapper
import dagger.internal.Factory
import javax.inject.Provider

class ServiceChargeEntryWorkerFactory_Factory(
  private val libraryItemsDataStore: Provider<LibraryItemsDataStore>,
  private val transactionWrapper: Provider<TransactionWrapper>
) : Factory<ServiceChargeEntryWorkerFactory> {
  override fun get(): ServiceChargeEntryWorkerFactory {
    // Both providers are read on each call, so any caching depends on the providers themselves.
    return newInstance(libraryItemsDataStore.get(), transactionWrapper.get())
  }

  companion object {
    @JvmStatic
    fun create(
      libraryItemsDataStore: Provider<LibraryItemsDataStore>,
      transactionWrapper: Provider<TransactionWrapper>
    ): ServiceChargeEntryWorkerFactory_Factory =
        ServiceChargeEntryWorkerFactory_Factory(libraryItemsDataStore, transactionWrapper)

    /**
     * Lets callers that already hold concrete dependencies build the factory without providers.
     */
    @JvmStatic
    fun newInstance(
      libraryItemsDataStore: LibraryItemsDataStore,
      transactionWrapper: TransactionWrapper
    ): ServiceChargeEntryWorkerFactory =
        ServiceChargeEntryWorkerFactory(
            libraryItemsDataStore = libraryItemsDataStore,
            transactionWrapper = transactionWrapper
        )
  }
}
