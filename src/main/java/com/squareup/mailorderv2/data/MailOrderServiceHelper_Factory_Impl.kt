/*
 * Adapts MailOrderServiceHelper_Factory to the MailOrderServiceHelper.Factory interface, so
 * callers supply only the endpoint.
 */
package com.squareup.mailorderv2.data

import dagger.internal.InstanceFactory
import javax.inject.Provider

public class MailOrderServiceHelper_Factory_Impl(
  private val delegateFactory: MailOrderServiceHelper_Factory,
) : MailOrderServiceHelper.Factory {
  public override fun create(mailOrderServiceEndpoint: MailOrderServiceEndpoint):
      MailOrderServiceHelper = delegateFactory.get(mailOrderServiceEndpoint)

  public companion object {
    @JvmStatic
    public fun create(delegateFactory: MailOrderServiceHelper_Factory): Provider<MailOrderServiceHelper.Factory> {
      // InstanceFactory hands back this one adapter on every get, and the cast narrows it to the
      // interface type.
      val factory = InstanceFactory.create(MailOrderServiceHelper_Factory_Impl(delegateFactory))
      return factory as Provider<MailOrderServiceHelper.Factory>
    }
  }
}
