/*
 * Dagger factory that builds a RealAmountEntryViewBuilder from an amount layout binding: create
 * wraps a provider of that binding, and get resolves it and delegates to newInstance.
 */
package com.squareup.checkout.v2.cart.servicecharge.entry.view

import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class RealAmountEntryViewBuilder_Factory(
  private val amountLayoutBinding: Provider<AmountEntryLayoutRunner.AmountLayoutBinding>
) : Factory<com.squareup.checkout.v2.cart.servicecharge.entry.view.RealAmountEntryViewBuilder> {
  /**
   * Each call reads the provider again and constructs a new builder, since nothing here caches the
   * result.
   */
  override fun get(): RealAmountEntryViewBuilder = newInstance(amountLayoutBinding.get())

  companion object {
    @JvmStatic
    fun create(
      amountLayoutBinding: Provider<AmountEntryLayoutRunner.AmountLayoutBinding>
    ):
        RealAmountEntryViewBuilder_Factory = RealAmountEntryViewBuilder_Factory(amountLayoutBinding)

    // Takes an already resolved binding, so it can build without going through a Provider.
    @JvmStatic
    fun newInstance(
      amountLayoutBinding: AmountEntryLayoutRunner.AmountLayoutBinding
    ):
        RealAmountEntryViewBuilder = RealAmountEntryViewBuilder(amountLayoutBinding)
  }
}
