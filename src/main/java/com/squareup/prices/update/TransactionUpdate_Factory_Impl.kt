/*
 * Adapts TransactionUpdate_Factory to the TransactionUpdate.Factory interface by forwarding create
 * to get. The companion wraps one adapter instance in a Provider through InstanceFactory.
 */
package com.squareup.prices.update

import com.squareup.payment.Transaction

import dagger.internal.InstanceFactory

import javax.inject.Provider

import kotlin.jvm.JvmStatic

class TransactionUpdate_Factory_Impl(
  private val delegateFactory: TransactionUpdate_Factory
) : TransactionUpdate.Factory {
  override fun create(transaction: Transaction): TransactionUpdate =
      delegateFactory.get(transaction)

  companion object {
    @JvmStatic
    fun create(delegateFactory: TransactionUpdate_Factory):
        Provider<TransactionUpdate.Factory> = InstanceFactory.create<TransactionUpdate.Factory>(
        TransactionUpdate_Factory_Impl(delegateFactory))
  }
}
