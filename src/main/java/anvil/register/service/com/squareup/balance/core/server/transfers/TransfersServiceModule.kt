/*
 * Registers how TransfersService is obtained in AppScope: Anvil adds the module to that component,
 * and Dagger passes the qualified ServiceCreator to the provider.
 */
package anvil.register.service.com.squareup.balance.core.server.transfers

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.balance.core.server.transfers.TransfersService
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Provides

@ContributesTo(AppScope::class)
@dagger.Module
object TransfersServiceModule {
  /**
   * SingleIn names AppScope here, the same scope given to ContributesTo, so the binding's scope
   * matches the component that receives the module.
   */
  @Provides
  @SingleIn(AppScope::class)
  fun provideTransfersService(@RetrofitAuthenticated serviceCreator: ServiceCreator): TransfersService {
    return serviceCreator.create(TransfersService::class.java)
  }
}
