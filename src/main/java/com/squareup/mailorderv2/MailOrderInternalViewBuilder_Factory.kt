/*
 * Supplies MailOrderInternalViewBuilder instances to Dagger by holding a Provider for the
 * collect-address binding and resolving it whenever get is called.
 */
package com.squareup.mailorderv2

import com.squareup.mailorderv2.collect.CollectMailAddressLayoutRunner
import dagger.internal.Factory
import javax.inject.Provider

public class MailOrderInternalViewBuilder_Factory(
  private val collectMailAddressLayoutRunner: Provider<CollectMailAddressLayoutRunner.Binding>,
) : Factory<MailOrderInternalViewBuilder> {
  /**
   * Queries the provider on every call, so each call returns a new builder.
   */
  override fun `get`(): MailOrderInternalViewBuilder =
      newInstance(collectMailAddressLayoutRunner.get())

  public companion object {
    @JvmStatic
    public fun create(collectMailAddressLayoutRunner: Provider<CollectMailAddressLayoutRunner.Binding>):
        MailOrderInternalViewBuilder_Factory =
        MailOrderInternalViewBuilder_Factory(collectMailAddressLayoutRunner)

    // Builds directly from an already resolved binding, without a provider.
    @JvmStatic
    public fun newInstance(collectMailAddressLayoutRunner: CollectMailAddressLayoutRunner.Binding):
        MailOrderInternalViewBuilder = MailOrderInternalViewBuilder(collectMailAddressLayoutRunner)
  }
}
