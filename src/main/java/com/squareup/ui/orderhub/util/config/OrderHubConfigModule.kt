/*
 * Dagger module that binds DefaultOrderHubDisplayConfiguration as the OrderHubDisplayConfiguration
 * and provides the OrderHubBackButton object as the back-button config.
 */
package com.squareup.ui.orderhub.util.config

import com.squareup.ordermanagerdata.OrderHubDisplayConfiguration
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class OrderHubConfigModule {
  @Binds
  abstract fun bindDisplayConfiguration(
    orderHubDisplayConfiguration: DefaultOrderHubDisplayConfiguration
  ): OrderHubDisplayConfiguration

  companion object {
    @Provides
    fun provideBackButtonConfig(): OrderHubBackButtonConfig = OrderHubBackButton
  }
}
