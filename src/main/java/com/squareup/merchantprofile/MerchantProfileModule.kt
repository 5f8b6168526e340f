/*
 * Binds RealMerchantProfileUpdater as MerchantProfileUpdater, and also adds it to the logged-in
 * scope's set of Scoped objects so it receives that scope's lifecycle callbacks.
 */
package com.squareup.merchantprofile

import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

@Module
abstract class MerchantProfileModule {
  @Binds
  abstract fun bindProfileUpdater(updater: RealMerchantProfileUpdater): MerchantProfileUpdater

  @Binds
  @IntoSet
  @ForScope(LoggedInScope::class)
  abstract fun bindUpdaterIntoLoggedIn(updater: RealMerchantProfileUpdater): Scoped
}
