/*
 * Supplies TicketIdentifierService to the app-wide graph. Anvil adds the module to the AppScope
 * component, which builds the service through the authenticated ServiceCreator when it is first
 * requested.
 */
package anvil.register.service.com.squareup.tickets.service

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.tickets.service.TicketIdentifierService

import dagger.Module
import dagger.Provides

/**
 * The module is contributed to AppScope, unlike the logged-in service modules, so its provider is
 * called from the AppScope component.
 */
@ContributesTo(AppScope::class) @Module object TicketIdentifierServiceModule {
  @SingleIn(AppScope::class) @Provides fun provideTicketIdentifierService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): TicketIdentifierService = serviceCreator.create(TicketIdentifierService::class.java)
}
