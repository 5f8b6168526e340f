/*
 * Provides BillCartOrderConverterService only in LoggedInScope, not AppScope, so it can be
 * injected only from the logged-in component that Anvil merges this module into.
 */
package anvil.register.service.com.squareup.common.firstpartyterminalapiservice

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.common.firstpartyterminalapiservice.BillCartOrderConverterService
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import dagger.Provides

@ContributesTo(scope = LoggedInScope::class)
@dagger.Module
object BillCartOrderConverterServiceModule {
  @Provides
  @SingleIn(LoggedInScope::class)
  fun provideBillCartOrderConverterService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): BillCartOrderConverterService {
    // The RetrofitAuthenticated qualifier on the parameter decides which ServiceCreator binding
    // Dagger injects to build this service.
    return serviceCreator.create(BillCartOrderConverterService::class.java)
  }
}
