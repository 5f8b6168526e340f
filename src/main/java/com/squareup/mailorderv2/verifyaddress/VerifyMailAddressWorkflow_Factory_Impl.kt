/*
 * Adapts the Factory interface to VerifyMailAddressWorkflow_Factory, with create forwarding the
 * helper to the delegate's get.
 */
package com.squareup.mailorderv2.verifyaddress

import com.squareup.mailorderv2.data.MailOrderServiceHelper
import dagger.internal.InstanceFactory
import javax.inject.Provider

class VerifyMailAddressWorkflow_Factory_Impl(
  private val delegateFactory: VerifyMailAddressWorkflow_Factory
) : VerifyMailAddressWorkflow.Factory {
  override fun create(orderServiceHelper: MailOrderServiceHelper): VerifyMailAddressWorkflow =
      delegateFactory.get(orderServiceHelper)

  companion object {
    // Wraps a single adapter in an InstanceFactory, so the returned Provider hands out that same
    // adapter on every request.
    @JvmStatic
    fun create(delegateFactory: VerifyMailAddressWorkflow_Factory): Provider<VerifyMailAddressWorkflow.Factory> =
        InstanceFactory.create(VerifyMailAddressWorkflow_Factory_Impl(delegateFactory))
  }
}
