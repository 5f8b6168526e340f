package com.squareup.loyalty

import com.squareup.loyalty.impl.RealMissedLoyaltyEnqueuer
import dagger.Binds
import dagger.Module

/** The signed-in merchant's record of tenders whose buyer was given no points. */
@Module
abstract class RealMissedLoyaltyEnqueuerModule {
  @Binds
  abstract fun bindMissedLoyaltyEnqueuer(enqueuer: RealMissedLoyaltyEnqueuer): MissedLoyaltyEnqueuer
}
