/*
 * Makes GiftCardService injectable from the LoggedInScope component, where Anvil merges this
 * module; SingleIn(LoggedInScope) keeps one service per component.
 */
package anvil.register.service.com.squareup.giftcard

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.giftcard.GiftCardService
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(LoggedInScope::class)
object GiftCardServiceModule {
  @Provides
  @SingleIn(LoggedInScope::class)
  fun provideGiftCardService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): GiftCardService {
    // The interface class tells the creator which service type to build.
    return serviceCreator.create(GiftCardService::class.java)
  }
}
