/*
 * Builds RealMailOrderViewBuilder from two providers. create only stores the providers, get reads
 * one value from each, and newInstance passes those values straight to the constructor.
 */
package com.squareup.mailorderv2

import com.squareup.address.workflow.AddressViewBuilder
import dagger.internal.Factory
import javax.inject.Provider

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class RealMailOrderViewBuilder_Factory(
  private val addressViewBuilder: Provider<AddressViewBuilder>,
  private val mailOrderInternalViewFactory: Provider<MailOrderInternalViewBuilder>
) : Factory<RealMailOrderViewBuilder> {
  /**
   * Each call reads both providers again, so whether the two builders are shared between instances
   * depends on the providers given to create.
   */
  override fun `get`(): RealMailOrderViewBuilder = newInstance(
      addressViewBuilder.get(),
      mailOrderInternalViewFactory.get()
  )

  public companion object {
    @JvmStatic
    fun create(
      addressViewBuilder: Provider<AddressViewBuilder>,
      mailOrderInternalViewFactory: Provider<MailOrderInternalViewBuilder>
    ): RealMailOrderViewBuilder_Factory = RealMailOrderViewBuilder_Factory(
        addressViewBuilder,
        mailOrderInternalViewFactory
    )

    // Argument order matches the constructor, with the address builder first and the internal
    // builder second.
    @JvmStatic
    fun newInstance(
      addressViewBuilder: AddressViewBuilder,
      mailOrderInternalViewFactory: MailOrderInternalViewBuilder
    ): RealMailOrderViewBuilder = RealMailOrderViewBuilder(
        addressViewBuilder,
        mailOrderInternalViewFactory
    )
  }
}
