/*
 * Binds PasswordService into the app-scoped Dagger graph, created from the ServiceCreator
 * qualified RetrofitUnauthenticated.
 */
package anvil.register.service.com.squareup.authenticator.services

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitUnauthenticated
import com.squareup.api.ServiceCreator
import com.squareup.authenticator.services.PasswordService
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn

import dagger.Module
import dagger.Provides

@ContributesTo(AppScope::class)
@Module
object PasswordServiceModule {
  /**
   * SingleIn(AppScope) lets the component hold one created PasswordService instead of calling
   * create on each injection.
   */
  @Provides
  @SingleIn(AppScope::class)
  fun providePasswordService(
    @RetrofitUnauthenticated serviceCreator: ServiceCreator
  ): PasswordService = serviceCreator.create(PasswordService::class.java)
}
