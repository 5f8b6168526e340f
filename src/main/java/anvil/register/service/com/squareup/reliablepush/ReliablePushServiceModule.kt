/*
 * Makes ReliablePushService injectable app-wide, built by the ServiceCreator bound under
 * RetrofitAuthenticated and kept once per AppScope component.
 */
package anvil.register.service.com.squareup.reliablepush

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.reliablepush.ReliablePushService
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppScope::class)
object ReliablePushServiceModule {
  /**
   * The qualifier on the parameter picks which ServiceCreator binding Dagger injects.
   */
  @Provides
  @SingleIn(AppScope::class)
  fun provideReliablePushService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): ReliablePushService {
    return serviceCreator.create(ReliablePushService::class.java)
  }
}
