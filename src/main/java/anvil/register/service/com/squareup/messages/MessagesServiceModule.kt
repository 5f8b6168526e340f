/*
 * Adds MessagesService to the AppScope graph through Anvil, building it once per component from
 * the ServiceCreator bound under RetrofitAuthenticated.
 */
package anvil.register.service.com.squareup.messages

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.messages.MessagesService
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppScope::class)
object MessagesServiceModule {
  @Provides
  @SingleIn(AppScope::class)
  fun provideMessagesService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): MessagesService {
    // The interface class tells the creator which service type to build.
    return serviceCreator.create(MessagesService::class.java)
  }
}
