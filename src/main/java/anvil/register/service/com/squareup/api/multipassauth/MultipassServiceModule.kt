/*
 * Binds MultipassService into the app-scoped Dagger graph, built by the ServiceCreator qualified
 * RetrofitAuthenticated.
 */
package anvil.register.service.com.squareup.api.multipassauth

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.api.multipassauth.MultipassService
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn

import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppScope::class)
object MultipassServiceModule {
  /**
   * SingleIn(AppScope) lets the component keep one created service rather than calling create on
   * every injection.
   */
  @Provides
  @SingleIn(AppScope::class)
  fun provideMultipassService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): MultipassService = serviceCreator.create(MultipassService::class.java)
}
