/*
 * Contributes a Dagger module to the LoggedInScope graph that builds TerminalService. It uses the
 * ServiceCreator qualified with RetrofitConnect instead of the authenticated one.
 */
package anvil.register.service.com.squareup.server.terminal

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitConnect
import com.squareup.api.ServiceCreator
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.server.terminal.TerminalService

import dagger.Module
import dagger.Provides

@ContributesTo(LoggedInScope::class) @Module object TerminalServiceModule {
  /**
   * RetrofitConnect selects a different ServiceCreator binding. The LoggedInScope annotations keep
   * this service out of the AppScope graph.
   */
  @SingleIn(LoggedInScope::class) @Provides fun provideTerminalService(
    @RetrofitConnect serviceCreator: ServiceCreator
  ): TerminalService = serviceCreator.create(TerminalService::class.java)
}
