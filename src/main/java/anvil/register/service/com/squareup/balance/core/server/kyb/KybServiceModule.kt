/*
 * Makes KybService injectable in AppScope: Anvil contributes this module to that scope's
 * component, and Dagger gets the service through the one provider method.
 */
package anvil.register.service.com.squareup.balance.core.server.kyb

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.balance.core.server.kyb.KybService
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Provides

@ContributesTo(AppScope::class)
@dagger.Module
object KybServiceModule {
  @Provides
  @SingleIn(AppScope::class)
  fun provideKybService(@RetrofitAuthenticated serviceCreator: ServiceCreator): KybService {
    return serviceCreator.create(KybService::class.java)
  }
}
