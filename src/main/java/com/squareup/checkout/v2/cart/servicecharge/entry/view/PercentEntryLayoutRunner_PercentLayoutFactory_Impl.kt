/*
 * Implements PercentLayoutFactory by passing each create call's binding to a
 * PercentEntryLayoutRunner_Factory, which adds the Vibrator. The static create wraps one such
 * implementation in an InstanceFactory, so each get on the returned provider gives back that same
 * object.
 */
package com.squareup.checkout.v2.cart.servicecharge.entry.view

import com.squareup.checkout.v2.cart.servicecharge.impl.databinding.PercentEntryViewBinding
import dagger.internal.InstanceFactory
import javax.inject.Provider

public class PercentEntryLayoutRunner_PercentLayoutFactory_Impl(
  private val delegateFactory: PercentEntryLayoutRunner_Factory,
) : PercentEntryLayoutRunner.PercentLayoutFactory {
  public override fun create(binding: PercentEntryViewBinding): PercentEntryLayoutRunner =
      delegateFactory.get(binding)

  public companion object {
    @JvmStatic
    public fun create(delegateFactory: PercentEntryLayoutRunner_Factory):
        Provider<PercentEntryLayoutRunner.PercentLayoutFactory> =
        InstanceFactory.create(PercentEntryLayoutRunner_PercentLayoutFactory_Impl(delegateFactory))
  }
}
