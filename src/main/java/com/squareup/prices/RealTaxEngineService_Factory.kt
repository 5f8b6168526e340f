/*
 * Builds RealTaxEngineService instances for Dagger: get resolves both providers and passes the
 * results to newInstance, which calls the constructor directly, while create only stores the two
 * providers without resolving them.
 */
package com.squareup.prices

import com.squareup.prices.cogs.CogsRequestWrapper
import com.squareup.settings.server.AccountStatusSettings
import dagger.internal.Factory
import javax.inject.Provider

public class RealTaxEngineService_Factory(
  private val cogsWrapper: Provider<CogsRequestWrapper>,
  private val settings: Provider<AccountStatusSettings>
) : Factory<RealTaxEngineService> {
  /**
   * The factory keeps no instance of its own, so each call to get constructs a new service from
   * whatever the providers return.
   */
  public override fun `get`(): RealTaxEngineService =
      newInstance(cogsWrapper.get(), settings.get())

  public companion object {
    @JvmStatic
    public fun create(cogsWrapper: Provider<CogsRequestWrapper>,
        settings: Provider<AccountStatusSettings>): RealTaxEngineService_Factory =
        RealTaxEngineService_Factory(cogsWrapper, settings)

    @JvmStatic
    public fun newInstance(cogsWrapper: CogsRequestWrapper, settings: AccountStatusSettings):
        RealTaxEngineService = RealTaxEngineService(cogsWrapper, settings)
  }
}
