/*
 * Supplies ActivationService to the LoggedInScope graph. Anvil merges the module, and Dagger
 * creates the service through the authenticated ServiceCreator on first request, then reuses it
 * within that component.
 */
package anvil.register.service.com.squareup.server.activation

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.server.activation.ActivationService

import dagger.Module
import dagger.Provides

@ContributesTo(LoggedInScope::class) @Module object ActivationServiceModule {
  /** One ActivationService per LoggedInScope component, built by the authenticated creator. */
  @SingleIn(LoggedInScope::class) @Provides fun provideActivationService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): ActivationService = serviceCreator.create(ActivationService::class.java)
}
