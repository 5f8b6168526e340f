/*
 * Contributes a Dagger module to the AppScope graph that builds ShippingAddressService from the
 * ServiceCreator qualified with RetrofitAuthenticated.
 */
package anvil.register.service.com.squareup.server.shipping

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.shipping.ShippingAddressService

import dagger.Module
import dagger.Provides

@ContributesTo(AppScope::class) @Module object ShippingAddressServiceModule {
  /**
   * The SingleIn(AppScope) annotation keeps one ShippingAddressService tied to the AppScope
   * component. The RetrofitAuthenticated qualifier chooses the creator binding.
   */
  @SingleIn(AppScope::class) @Provides fun provideShippingAddressService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): ShippingAddressService = serviceCreator.create(ShippingAddressService::class.java)
}
