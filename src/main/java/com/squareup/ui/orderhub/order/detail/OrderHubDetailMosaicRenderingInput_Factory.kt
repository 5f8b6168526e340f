/*
 * Dagger factory for the detail rendering input: it keeps one Provider per constructor dependency
 * and builds a new input object on each get. create wraps providers into a factory, and
 * newInstance calls the constructor directly with already resolved values.
 */
package com.squareup.ui.orderhub.order.detail

import android.app.Application
import com.squareup.money.MoneyFormatter
import com.squareup.settings.server.Features
import com.squareup.ui.orderhub.util.text.DateAndTimeFormatter
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Providers are stored rather than resolved, so no dependency is fetched until get runs.
 */
class OrderHubDetailMosaicRenderingInput_Factory(
  private val moneyFormatter: Provider<MoneyFormatter>,
  private val imageLoadingInput: Provider<ImageLoadingInput>,
  private val dateTimeFormatter: Provider<DateAndTimeFormatter>,
  private val relativeDateAndTimeFormatter: Provider<RelativeDateAndTimeFormatter>,
  private val features: Provider<Features>,
  private val appContext: Provider<Application>,
) : Factory<OrderHubDetailMosaicRenderingInput> {
  /**
   * Calls each provider once per get, in constructor order, so each provider's scope decides
   * whether instances are shared; the result is never cached here.
   */
  override fun get(): OrderHubDetailMosaicRenderingInput =
      newInstance(
          moneyFormatter.get(),
          imageLoadingInput.get(), 
          dateTimeFormatter.get(), 
          relativeDateAndTimeFormatter.get(), 
          features.get(), 
          appContext.get()
      )

  companion object {
    // JvmStatic exposes create as a static method for Java callers.
    @JvmStatic
    fun create(
      moneyFormatter: Provider<MoneyFormatter>,
      imageLoadingInput: Provider<ImageLoadingInput>,
      dateTimeFormatter: Provider<DateAndTimeFormatter>,
      relativeDateAndTimeFormatter: Provider<RelativeDateAndTimeFormatter>,
      features: Provider<Features>,
      appContext: Provider<Application>,
    ): OrderHubDetailMosaicRenderingInput_Factory = OrderHubDetailMosaicRenderingInput_Factory(
        moneyFormatter,
        imageLoadingInput, 
        dateTimeFormatter, 
        relativeDateAndTimeFormatter, 
        features, 
        appContext
    )

    // Passes values straight to the constructor without providers, so callers that already hold
    // the dependencies can build an input.
    @JvmStatic
    fun newInstance(
      moneyFormatter: MoneyFormatter,
      imageLoadingInput: ImageLoadingInput,
      dateTimeFormatter: DateAndTimeFormatter,
      relativeDateAndTimeFormatter: RelativeDateAndTimeFormatter,
      features: Features,
      appContext: Application,
    ): OrderHubDetailMosaicRenderingInput =
        OrderHubDetailMosaicRenderingInput(
        moneyFormatter,
        imageLoadingInput, 
        dateTimeFormatter, 
        relativeDateAndTimeFormatter, 
        features, 
        appContext
    )
  }
}
