/*
 * Makes LinkDebitCardService injectable app-wide: Anvil adds this Dagger module to the AppScope
 * component, and the SingleIn(AppScope) scope lets that component keep one service.
 */
package anvil.register.service.com.squareup.debitcard

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.debitcard.LinkDebitCardService
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppScope::class)
object LinkDebitCardServiceModule {
  /**
   * The qualifier on the parameter picks which ServiceCreator binding Dagger injects.
   */
  @Provides
  @SingleIn(AppScope::class)
  fun provideLinkDebitCardService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): LinkDebitCardService {
    return serviceCreator.create(LinkDebitCardService::class.java)
  }
}
