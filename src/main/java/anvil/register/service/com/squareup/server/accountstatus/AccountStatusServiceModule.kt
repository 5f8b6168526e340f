/*
 * Contributes a Dagger module to the AppScope graph that builds AccountStatusService. Unlike most
 * sibling modules, it takes the ServiceCreator qualified with RetrofitUnauthenticated.
 */
package anvil.register.service.com.squareup.server.accountstatus

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitUnauthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.accountstatus.AccountStatusService

import dagger.Module
import dagger.Provides

@ContributesTo(AppScope::class) @Module object AccountStatusServiceModule {
  /**
   * The qualifier picks which ServiceCreator binding is injected. Changing it to
   * RetrofitAuthenticated would route this service through a different creator.
   */
  @SingleIn(AppScope::class) @Provides fun provideAccountStatusService(
    @RetrofitUnauthenticated serviceCreator: ServiceCreator
  ): AccountStatusService = serviceCreator.create(AccountStatusService::class.java)
}
