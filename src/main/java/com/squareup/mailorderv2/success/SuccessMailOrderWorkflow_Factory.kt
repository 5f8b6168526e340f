/*
 * Builds SuccessMailOrderWorkflow by hand, in the style of an injection factory: it keeps
 * providers for the injected dependencies and pairs them with the analytics value the caller
 * passes in.
 */
package com.squareup.mailorderv2.success

import com.squareup.mailorderv2.MailOrderAnalytics
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import javax.inject.Provider

class SuccessMailOrderWorkflow_Factory(
  private val features: Provider<Features>,
  private val settings: Provider<AccountStatusSettings>
) {

  /**
   * Each call reads the providers at that moment and builds a new workflow.
   */
  fun get(analytics: MailOrderAnalytics) = newInstance(analytics, features.get(), settings.get())

  companion object {
    @JvmStatic
    fun create(
      features: Provider<Features>,
      settings: Provider<AccountStatusSettings>
    ): SuccessMailOrderWorkflow_Factory = SuccessMailOrderWorkflow_Factory(features, settings)

    // Builds the workflow directly from ready values, without providers.
    @JvmStatic
    fun newInstance(
      analytics: MailOrderAnalytics,
      features: Features,
      settings: AccountStatusSettings
    ): SuccessMailOrderWorkflow =
      SuccessMailOrderWorkflow(
          analytics, features, settings)
  }
}
