/*
 * Contributes a Dagger module to the AppScope graph that builds the AccountService API interface
 * from the ServiceCreator qualified with RetrofitAuthenticated.
 */
package anvil.register.service.com.squareup.server.account

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.AccountService

import dagger.Module
import dagger.Provides

@ContributesTo(AppScope::class) @Module object AccountServiceModule {
  /**
   * The SingleIn(AppScope) annotation ties the built service to the AppScope component, so each
   * injection does not create a fresh one.
   */
  @SingleIn(AppScope::class) @Provides fun provideAccountService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): AccountService = serviceCreator.create(AccountService::class.java)
}
