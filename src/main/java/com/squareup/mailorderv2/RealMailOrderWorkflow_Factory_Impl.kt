/*
 * Adapts RealMailOrderWorkflow_Factory to the RealMailOrderWorkflow.Factory interface by
 * forwarding create to its get. It also exposes that adapter through a provider.
 */
package com.squareup.mailorderv2

import com.squareup.mailorderv2.data.MailOrderServiceHelper
import dagger.internal.InstanceFactory
import javax.inject.Provider

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class RealMailOrderWorkflow_Factory_Impl(
  private val delegateFactory: RealMailOrderWorkflow_Factory
) : RealMailOrderWorkflow.Factory {
  /**
   * The two caller-supplied values pass through unchanged, and the delegate supplies the five
   * child dependencies.
   */
  override fun create(analytics: MailOrderAnalytics,
      mailOrderServiceHelper: MailOrderServiceHelper): RealMailOrderWorkflow =
      delegateFactory.get(analytics, mailOrderServiceHelper)

  public companion object {
    @JvmStatic
    public fun create(delegateFactory: RealMailOrderWorkflow_Factory):
        Provider<RealMailOrderWorkflow.Factory> {
      // InstanceFactory wraps this one adapter, so the provider hands back the same object each
      // time it is read.
      val factoryProvider = InstanceFactory.create(RealMailOrderWorkflow_Factory_Impl(delegateFactory)
      )
      // The cast only narrows the provider's declared type to the Factory interface, which the
      // adapter implements.
      return factoryProvider as Provider<RealMailOrderWorkflow.Factory>
    }
  }
}
