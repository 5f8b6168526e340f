/*
 * Implements the assisted AmountLayoutFactory by forwarding each view binding to
 * AmountEntryLayoutRunner_Factory, which supplies the injected dependencies. The companion create
 * wraps one such implementation in an InstanceFactory, so that provider hands back the same
 * instance every time.
 */
package com.squareup.checkout.v2.cart.servicecharge.entry.view

import com.squareup.checkout.v2.cart.servicecharge.entry.view.AmountEntryLayoutRunner.AmountLayoutFactory
import com.squareup.checkout.v2.cart.servicecharge.impl.databinding.AmountEntryViewBinding
import dagger.internal.InstanceFactory
import javax.inject.Provider

public class AmountEntryLayoutRunner_AmountLayoutFactory_Impl(
  private val delegateFactory: AmountEntryLayoutRunner_Factory,
) : AmountLayoutFactory {
  public override fun create(binding: AmountEntryViewBinding): AmountEntryLayoutRunner =
      delegateFactory.`get`(binding)

  public companion object {
    @JvmStatic
    public fun create(delegateFactory: AmountEntryLayoutRunner_Factory): Provider<AmountLayoutFactory> = InstanceFactory.create(AmountEntryLayoutRunner_AmountLayoutFactory_Impl(delegateFactory))
  }
}
