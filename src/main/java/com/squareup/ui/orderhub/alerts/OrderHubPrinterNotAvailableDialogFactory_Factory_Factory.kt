/*
 * Dagger Factory that creates OrderHubPrinterNotAvailableDialogFactory.Factory from a Features
 * provider.
 */
package com.squareup.ui.orderhub.alerts

import com.squareup.settings.server.Features
import dagger.internal.Factory
import javax.inject.Provider

class OrderHubPrinterNotAvailableDialogFactory_Factory_Factory(
  private val features: Provider<Features>
) : Factory<OrderHubPrinterNotAvailableDialogFactory.Factory> {
  /**
   * Reads the provider on every call and returns a new Factory each time, with nothing cached.
   */
  override fun `get`(): OrderHubPrinterNotAvailableDialogFactory.Factory =
      newInstance(features.get())

  companion object {
    @JvmStatic
    fun create(features: Provider<Features>): OrderHubPrinterNotAvailableDialogFactory_Factory_Factory =
        OrderHubPrinterNotAvailableDialogFactory_Factory_Factory(features)

    @JvmStatic
    fun newInstance(features: Features): OrderHubPrinterNotAvailableDialogFactory.Factory =
        OrderHubPrinterNotAvailableDialogFactory.Factory(features)
  }
}
