/*
 * Contributes a Dagger module to the LoggedInScope graph that builds ShippingLabelsService. It
 * uses the ServiceCreator qualified with RetrofitShippingLabel from the ecomservices server
 * package.
 */
package anvil.register.service.telleno

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.ServiceCreator
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.ecomservices.server.RetrofitShippingLabel

import dagger.Module
import dagger.Provides

import telleno.ShippingLabelsService

@ContributesTo(LoggedInScope::class) @Module object ShippingLabelsServiceModule {
  /**
   * The RetrofitShippingLabel qualifier chooses a dedicated ServiceCreator binding. The
   * LoggedInScope annotations tie the instance to that component.
   */
  @SingleIn(LoggedInScope::class) @Provides fun provideShippingLabelsService(
    @RetrofitShippingLabel serviceCreator: ServiceCreator
  ): ShippingLabelsService = serviceCreator.create(ShippingLabelsService::class.java)
}
