/*
 * Supplies InventoryService to the LoggedInScope graph. Dagger hands the interface class to the
 * authenticated ServiceCreator on first request, then keeps the returned service for that
 * component.
 */
package anvil.register.service.com.squareup.server.inventory

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.server.inventory.InventoryService

import dagger.Module
import dagger.Provides

@ContributesTo(LoggedInScope::class) @Module object InventoryServiceModule {
  /** One InventoryService per LoggedInScope component, built by the authenticated creator. */
  @SingleIn(LoggedInScope::class) @Provides fun provideInventoryService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): InventoryService = serviceCreator.create(InventoryService::class.java)
}
