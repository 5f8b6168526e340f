/*
 * Dagger factory for RealPercentEntryViewBuilder: create wraps a binding provider, and get
 * resolves it and builds through newInstance.
 */
package com.squareup.checkout.v2.cart.servicecharge.entry.view

import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class RealPercentEntryViewBuilder_Factory(
  private val percentLayoutBinding: Provider<PercentEntryLayoutRunner.PercentLayoutBinding>
) : Factory<com.squareup.checkout.v2.cart.servicecharge.entry.view.RealPercentEntryViewBuilder> {
  /**
   * Each call fetches the binding from the provider again and makes a new builder.
   */
  override fun get(): RealPercentEntryViewBuilder = newInstance(percentLayoutBinding.get())

  companion object {
    // Keeps the provider unresolved, so the binding is fetched only when get runs.
    @JvmStatic
    fun create(
      percentLayoutBinding: Provider<PercentEntryLayoutRunner.PercentLayoutBinding>
    ):
        RealPercentEntryViewBuilder_Factory =
        RealPercentEntryViewBuilder_Factory(percentLayoutBinding)

    @JvmStatic
    fun newInstance(
      percentLayoutBinding: PercentEntryLayoutRunner.PercentLayoutBinding
    ):
        RealPercentEntryViewBuilder = RealPercentEntryViewBuilder(percentLayoutBinding)
  }
}
