/*
 * Builds RealTransactionWrapper instances for dependency injection. get pulls a Transaction from
 * the provider on every call, so each call yields a new wrapper around whatever transaction the
 * provider supplies at that moment.
 */
package com.squareup.prices.transaction

import com.squareup.payment.Transaction
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class RealTransactionWrapper_Factory(
  private val transaction: Provider<Transaction>,
) : Factory<RealTransactionWrapper> {
  override fun get(): RealTransactionWrapper = newInstance(transaction.get())

  companion object {
    @JvmStatic
    fun create(transaction: Provider<Transaction>): RealTransactionWrapper_Factory =
        RealTransactionWrapper_Factory(transaction)

    @JvmStatic
    fun newInstance(transaction: Transaction): RealTransactionWrapper =
        RealTransactionWrapper(transaction)
  }
}
