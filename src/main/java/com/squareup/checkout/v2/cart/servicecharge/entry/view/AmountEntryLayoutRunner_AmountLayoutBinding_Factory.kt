/*
 * Provides AmountLayoutBinding to Dagger. get() resolves the AmountLayoutFactory from its provider
 * on every call and passes it to newInstance, so each call yields a new binding. create wraps a
 * provider, while newInstance builds directly from an already resolved factory.
 */
package com.squareup.checkout.v2.cart.servicecharge.entry.view

import com.squareup.checkout.v2.cart.servicecharge.entry.view.AmountEntryLayoutRunner.AmountLayoutBinding
import com.squareup.checkout.v2.cart.servicecharge.entry.view.AmountEntryLayoutRunner.AmountLayoutFactory
import dagger.internal.Factory
import javax.inject.Provider

public class AmountEntryLayoutRunner_AmountLayoutBinding_Factory(
  private val factory: Provider<AmountLayoutFactory>,
) : Factory<AmountLayoutBinding> {
  public override fun `get`(): AmountLayoutBinding = newInstance(factory.`get`())

  public companion object {
    @JvmStatic
    public fun create(factory: Provider<AmountLayoutFactory>): AmountEntryLayoutRunner_AmountLayoutBinding_Factory = AmountEntryLayoutRunner_AmountLayoutBinding_Factory(factory)

    @JvmStatic
    public fun newInstance(factory: AmountLayoutFactory): AmountLayoutBinding =
        AmountLayoutBinding(factory)
  }
}
