/*
 * Supplies PercentLayoutBinding on request: each get takes a PercentLayoutFactory from the
 * provider and passes it to the binding's constructor, so each call returns a new binding. The
 * static create wraps a provider in this factory. newInstance builds a binding directly from a
 * factory the caller already has.
 */
package com.squareup.checkout.v2.cart.servicecharge.entry.view

import dagger.internal.Factory
import javax.inject.Provider

public class PercentEntryLayoutRunner_PercentLayoutBinding_Factory(
  private val factory: Provider<PercentEntryLayoutRunner.PercentLayoutFactory>,
) : Factory<PercentEntryLayoutRunner.PercentLayoutBinding> {
  public override fun `get`(): PercentEntryLayoutRunner.PercentLayoutBinding =
      newInstance(factory.get())

  public companion object {
    @JvmStatic
    public fun create(factory: Provider<PercentEntryLayoutRunner.PercentLayoutFactory>):
        PercentEntryLayoutRunner_PercentLayoutBinding_Factory =
        PercentEntryLayoutRunner_PercentLayoutBinding_Factory(factory)

    @JvmStatic
    public fun newInstance(factory: PercentEntryLayoutRunner.PercentLayoutFactory):
        PercentEntryLayoutRunner.PercentLayoutBinding = PercentEntryLayoutRunner.PercentLayoutBinding(factory)
  }
}
