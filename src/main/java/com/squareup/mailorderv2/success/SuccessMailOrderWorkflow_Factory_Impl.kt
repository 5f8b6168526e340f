/*
 * Adapts SuccessMailOrderWorkflow_Factory to the SuccessMailOrderWorkflow.Factory interface:
 * create passes the analytics to the delegate's get and returns the workflow it builds.
 */
package com.squareup.mailorderv2.success

import com.squareup.mailorderv2.MailOrderAnalytics
import dagger.internal.InstanceFactory
import javax.inject.Provider

public class SuccessMailOrderWorkflow_Factory_Impl(
  private val delegateFactory: SuccessMailOrderWorkflow_Factory,
) : SuccessMailOrderWorkflow.Factory {
  public override fun create(analytics: MailOrderAnalytics): SuccessMailOrderWorkflow =
      delegateFactory.get(analytics)

  public companion object {
    // Wraps one adapter in a Provider that returns that same instance on every get.
    @JvmStatic
    public fun create(delegateFactory: SuccessMailOrderWorkflow_Factory):
        Provider<SuccessMailOrderWorkflow.Factory> =
        InstanceFactory.create(SuccessMailOrderWorkflow_Factory_Impl(delegateFactory))
  }
}
