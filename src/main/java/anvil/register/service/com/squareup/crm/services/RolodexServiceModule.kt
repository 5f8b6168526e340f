/*
 * Binds RolodexService in AppScope: Anvil contributes this module to that component, and the
 * provider builds the service from the RetrofitAuthenticated ServiceCreator.
 */
package anvil.register.service.com.squareup.crm.services

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.crm.services.RolodexService
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Provides

@ContributesTo(
  AppScope::class
)
@dagger.Module
object RolodexServiceModule {
  /**
   * The SingleIn scope matches the AppScope given to ContributesTo, even though that annotation is
   * split over several lines.
   */
  @Provides
  @SingleIn(AppScope::class)
  fun provideRolodexService(@RetrofitAuthenticated serviceCreator: ServiceCreator): RolodexService {
    return serviceCreator.create(RolodexService::class.java)
  }
}
