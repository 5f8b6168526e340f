/*
 * Dagger factory for the printer-selection input, which wraps a single Features provider.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.settings.server.Features
import dagger.internal.Factory
import javax.inject.Provider

internal class OrderHubSelectingPrinterInput_Factory(
  private val features: Provider<Features>,
) : Factory<OrderHubSelectingPrinterInput> {
  /**
   * Resolves the provider on every call and builds a fresh input; nothing is cached.
   */
  override fun get(): OrderHubSelectingPrinterInput = newInstance(features.get())

  companion object {
    @JvmStatic
    fun create(features: Provider<Features>): OrderHubSelectingPrinterInput_Factory =
        OrderHubSelectingPrinterInput_Factory(features)

    // Builds the input directly from an already resolved Features value.
    @JvmStatic
    fun newInstance(features: Features): OrderHubSelectingPrinterInput =
        OrderHubSelectingPrinterInput(features)
  }
}
