/*
 * Supplies CustomerWorkflowService to AppScope: Anvil merges this module into that component, and
 * the provider turns the injected qualified ServiceCreator into the service implementation.
 */
package anvil.register.service.com.squareup.crm.services

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.crm.services.CustomerWorkflowService
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Provides

@ContributesTo(AppScope::class)
@dagger.Module
object CustomerWorkflowServiceModule {
  @Provides
  @SingleIn(AppScope::class)
  fun provideCustomerWorkflowService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): CustomerWorkflowService {
    // ServiceCreator builds the instance from the CustomerWorkflowService interface class alone;
    // this module passes no other configuration.
    return serviceCreator.create(CustomerWorkflowService::class.java)
  }
}
