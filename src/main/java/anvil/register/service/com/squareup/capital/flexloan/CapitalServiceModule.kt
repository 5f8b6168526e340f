/*
 * Binds CapitalService in AppScope by asking the RetrofitAuthenticated ServiceCreator for an
 * implementation of the interface; the neighbouring factory class calls this same provider method.
 */
package anvil.register.service.com.squareup.capital.flexloan

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.capital.flexloan.CapitalService
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Provides

@ContributesTo(scope = AppScope::class)
@dagger.Module
object CapitalServiceModule {
  @Provides
  @SingleIn(AppScope::class)
  fun provideCapitalService(@RetrofitAuthenticated serviceCreator: ServiceCreator): CapitalService {
    // The class object passed in tells ServiceCreator which interface to build.
    return serviceCreator.create(CapitalService::class.java)
  }
}
