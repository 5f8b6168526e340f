/*
 * Adapts EditServiceChargeLayoutRunner_Factory to the EditServiceChargeLayoutRunner.Factory
 * interface. Callers pass only a binding, and the delegate supplies the formatter.
 */
package com.squareup.checkout.v2.cart.servicecharge.view

import com.squareup.checkout.v2.cart.servicecharge.impl.databinding.ServiceChargeViewBinding
import dagger.internal.InstanceFactory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class EditServiceChargeLayoutRunner_Factory_Impl(
  private val delegateFactory: EditServiceChargeLayoutRunner_Factory,
) : EditServiceChargeLayoutRunner.Factory {
  public override fun create(binding: ServiceChargeViewBinding): EditServiceChargeLayoutRunner =
      delegateFactory.get(binding)

  public companion object {
    // Wraps a single new adapter in a Dagger InstanceFactory, so the returned provider hands back
    // that same instance on each get.
    @JvmStatic
    public fun create(delegateFactory: EditServiceChargeLayoutRunner_Factory):
        Provider<EditServiceChargeLayoutRunner.Factory> =
        InstanceFactory.create(EditServiceChargeLayoutRunner_Factory_Impl(delegateFactory))
  }
}
