/*
 * Supplies ClientInvoiceService to the LoggedInScope graph. Anvil merges the module, and the
 * component's generated code builds the service once through the authenticated ServiceCreator and
 * shares it.
 */
package anvil.register.service.com.squareup.server.invoices

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.server.invoices.ClientInvoiceService

import dagger.Module
import dagger.Provides

/**
 * Both scope annotations name LoggedInScope, so each logged-in component gets its own instance.
 * Changing only one of them makes Dagger reject the binding.
 */
@ContributesTo(LoggedInScope::class) @Module object ClientInvoiceServiceModule {
  /** One ClientInvoiceService per LoggedInScope component, built by the authenticated creator. */
  @SingleIn(LoggedInScope::class) @Provides fun provideClientInvoiceService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): ClientInvoiceService = serviceCreator.create(ClientInvoiceService::class.java)
}
