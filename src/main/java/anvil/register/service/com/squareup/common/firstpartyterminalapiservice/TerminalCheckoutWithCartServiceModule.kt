/*
 * Exposes TerminalCheckoutWithCartService to the LoggedInScope graph: Anvil contributes the module
 * there, and the provider builds the service from the qualified ServiceCreator when Dagger asks
 * for it.
 */
package anvil.register.service.com.squareup.common.firstpartyterminalapiservice

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.common.firstpartyterminalapiservice.TerminalCheckoutWithCartService
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import dagger.Provides

@ContributesTo(scope = LoggedInScope::class)
@dagger.Module
object TerminalCheckoutWithCartServiceModule {
  /**
   * SingleIn uses LoggedInScope, the same scope named in ContributesTo, so binding and component
   * scope stay matched.
   */
  @Provides
  @SingleIn(LoggedInScope::class)
  fun provideTerminalCheckoutWithCartService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): TerminalCheckoutWithCartService {
    return serviceCreator.create(TerminalCheckoutWithCartService::class.java)
  }
}
