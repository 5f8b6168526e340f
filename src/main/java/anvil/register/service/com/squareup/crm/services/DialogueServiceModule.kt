/*
 * Makes DialogueService available in AppScope through a single Dagger provider that Anvil adds to
 * that scope's component.
 */
package anvil.register.service.com.squareup.crm.services

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.crm.services.DialogueService
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Provides

@ContributesTo(AppScope::class)
@dagger.Module
object DialogueServiceModule {
  @Provides
  @SingleIn(AppScope::class)
  fun provideDialogueService(@RetrofitAuthenticated serviceCreator: ServiceCreator): DialogueService {
    return serviceCreator.create(DialogueService::class.java)
  }
}
