/*
 * Supplies JediService to the LoggedInScope graph. It is built by the ServiceCreator bound under
 * @RetrofitAuthenticated and reused for every injection within one component.
 */
package anvil.register.service.com.squareup.server.help

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.server.help.JediService

import dagger.Module
import dagger.Provides

/**
 * This is a Kotlin object module, so Dagger calls the provider without holding a module instance.
 */
@ContributesTo(LoggedInScope::class) @Module object JediServiceModule {
  /** One JediService per LoggedInScope component, built by the authenticated creator. */
  @SingleIn(LoggedInScope::class) @Provides fun provideJediService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): JediService = serviceCreator.create(JediService::class.java)
}
