/*
 * Builds MailOrderServiceHelper instances by resolving the settings, profile updater, resources
 * and failure-message providers and adding an endpoint the caller supplies. The providers are
 * stored unresolved at construction. Each get call resolves them again and passes the results to
 * newInstance, which makes the plain constructor call.
 */
package com.squareup.mailorderv2.data

import android.content.res.Resources
import com.squareup.merchantprofile.MerchantProfileUpdater
import com.squareup.receiving.FailureMessageFactory
import com.squareup.settings.server.AccountStatusSettings
import javax.inject.Provider

public class MailOrderServiceHelper_Factory(
  private val settings: Provider<AccountStatusSettings>,
  private val profileUpdater: Provider<MerchantProfileUpdater>,
  private val resources: Provider<Resources>,
  private val messageFactory: Provider<FailureMessageFactory>,
) {
  /**
   * Calls all four providers on every invocation, so whether helpers share dependencies depends on
   * how each provider is scoped.
   */
  public operator fun get(endpoints: MailOrderServiceEndpoint): MailOrderServiceHelper =
      newInstance(
      settings.get(),
      profileUpdater.get(),
      resources.get(),
      messageFactory.get(),
      endpoints
      )

  public companion object {
    @JvmStatic
    public fun create(
      settings: Provider<AccountStatusSettings>,
      profileUpdater: Provider<MerchantProfileUpdater>,
      resources: Provider<Resources>,
      messageFactory: Provider<FailureMessageFactory>,
    ): MailOrderServiceHelper_Factory = MailOrderServiceHelper_Factory(settings, profileUpdater, resources,
        messageFactory)

    @JvmStatic
    public fun newInstance(
      settings: AccountStatusSettings,
      profileUpdater: MerchantProfileUpdater,
      resources: Resources,
      messageFactory: FailureMessageFactory,
      endpoints: MailOrderServiceEndpoint,
    ): MailOrderServiceHelper = MailOrderServiceHelper(settings, profileUpdater, resources,
        messageFactory, endpoints)
  }
}
