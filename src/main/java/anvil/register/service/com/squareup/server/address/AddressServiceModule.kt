/*
 * Contributes a Dagger module to the AppScope graph that builds the AddressService API interface
 * from the ServiceCreator qualified with RetrofitAuthenticated.
 */
package anvil.register.service.com.squareup.server.address

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.address.AddressService

import dagger.Module
import dagger.Provides

@ContributesTo(AppScope::class) @Module object AddressServiceModule {
  /**
   * Scoped with SingleIn(AppScope), so the AddressService instance is kept by the AppScope
   * component instead of being rebuilt on each request.
   */
  @SingleIn(AppScope::class) @Provides fun provideAddressService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): AddressService = serviceCreator.create(AddressService::class.java)
}
