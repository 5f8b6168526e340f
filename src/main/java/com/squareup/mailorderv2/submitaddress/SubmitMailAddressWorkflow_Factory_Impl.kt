/*
 * Implements SubmitMailAddressWorkflow.Factory by forwarding create to the delegate factory's get,
 * and exposes the result as a Provider for injection.
 */
package com.squareup.mailorderv2.submitaddress

import com.squareup.mailorderv2.data.MailOrderServiceHelper
import dagger.internal.InstanceFactory
import javax.inject.Provider

class SubmitMailAddressWorkflow_Factory_Impl(
  private val delegateFactory: SubmitMailAddressWorkflow_Factory
) : SubmitMailAddressWorkflow.Factory {

  override fun create(
    orderServiceHelper: MailOrderServiceHelper
  ): SubmitMailAddressWorkflow = delegateFactory.get(orderServiceHelper)

  companion object {

    // Wraps a single Impl in InstanceFactory, so the provider returns that same factory object
    // each time.
    @JvmStatic
    fun create(
      delegateFactory: SubmitMailAddressWorkflow_Factory
    ): Provider<SubmitMailAddressWorkflow.Factory> =
        InstanceFactory.create<SubmitMailAddressWorkflow.Factory>(SubmitMailAddressWorkflow_Factory_Impl(delegateFactory))
  }
}
