/*
 * Provides BizbankService to the AppScope graph: Anvil merges this module into that scope's
 * component, and Dagger calls the provider below whenever it must build the binding.
 */
package anvil.register.service.com.squareup.balance.core.server.bizbank

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Provides

@ContributesTo(AppScope::class)
@dagger.Module
object BizbankServiceModule {
  @Provides
  @SingleIn(AppScope::class)
  fun provideBizbankService(@RetrofitAuthenticated serviceCreator: ServiceCreator): BizbankService {
    // The ServiceCreator with the RetrofitAuthenticated qualifier builds the implementation from
    // the interface class given here.
    return serviceCreator.create(BizbankService::class.java)
  }
}
