package com.squareup.loyalty

import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

/** The signed-in merchant's loyalty event publisher, which listens while the scope lives. */
@Module
abstract class RealLoyaltyEventPublisherModule {
  @Binds
  abstract fun bindLoyaltyEventPublisher(publisher: RealLoyaltyEventPublisher): LoyaltyEventPublisher

  @Binds
  @IntoSet
  @ForScope(LoggedInScope::class)
  abstract fun bindLoyaltyEventPublisherIntoLoggedIn(publisher: RealLoyaltyEventPublisher): Scoped
}
