/*
 * Adapts a CollectMailAddressWorkflow_Factory to the CollectMailAddressWorkflow.Factory interface,
 * so a caller passing only analytics gets the workflow built by the delegate's get.
 */
package com.squareup.mailorderv2.collect

import com.squareup.mailorderv2.MailOrderAnalytics
import dagger.internal.InstanceFactory
import javax.inject.Provider

public class CollectMailAddressWorkflow_Factory_Impl(
  private val delegateFactory: CollectMailAddressWorkflow_Factory,
) : CollectMailAddressWorkflow.Factory {
  override fun create(
    analytics: MailOrderAnalytics,
  ): CollectMailAddressWorkflow = delegateFactory.get(analytics)

  public companion object {
    // Wraps a single adapter in an InstanceFactory, so the returned Provider yields that same
    // adapter on every call.
    @JvmStatic
    public fun create(delegateFactory: CollectMailAddressWorkflow_Factory):
        Provider<CollectMailAddressWorkflow.Factory> =
          InstanceFactory.create(CollectMailAddressWorkflow_Factory_Impl(delegateFactory))
  }
}
