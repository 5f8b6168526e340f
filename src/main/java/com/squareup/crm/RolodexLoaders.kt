/*
 * Dagger modules that bind each Real loader implementation to its loader interface. The group and
 * merchant loaders are single within ActivityScope. The recent-contact and event loaders use the
 * SharedScope annotation declared on their own interface, so one instance is shared within
 * whichever component carries that scope.
 */
package com.squareup.crm

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import dagger.Binds
import dagger.Module

/** Dagger modules binding the Rolodex loaders. */
object RolodexLoaders {

  @Module
  abstract class GroupLoaderModule {
    @Binds
    @SingleIn(ActivityScope::class)
    abstract fun bindRolodexGroupLoader(
        loader: RealRolodexGroupLoader
    ): RolodexGroupLoader
  }

  @Module
  abstract class MerchantLoaderModule {
    @Binds
    @SingleIn(ActivityScope::class)
    abstract fun bindRolodexMerchantLoader(
        loader: RealRolodexMerchantLoader
    ): RolodexMerchantLoader
  }

  /** @see [RolodexRecentContactLoader] */
  @Module
  abstract class RecentContactLoaderModule {
    @Binds
    @RolodexRecentContactLoader.SharedScope
    abstract fun bindRolodexRecentContactLoader(
        loader: RealRolodexRecentContactLoader
    ): RolodexRecentContactLoader
  }

  /** @see [RolodexEventLoader] */
  @Module
  abstract class EventLoaderModule {
    @Binds
    @RolodexEventLoader.SharedScope
    abstract fun bindRolodexEventLoader(
        loader: RealRolodexEventLoader
    ): RolodexEventLoader
  }
}
