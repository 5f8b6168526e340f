/*
 * Dagger module binding ResetPaymentActivityOnSignOut as the SignOutTaskStackUpdater that
 * SignOutRunner receives.
 */
package com.squareup.signout

import dagger.Binds
import dagger.Module

@Module
abstract class ResetPaymentActivityOnSignOutModule {

  @Binds
  abstract fun bindTaskStackForSignOut(
    resetPaymentActivityTaskStackForOnSignOutModule: ResetPaymentActivityOnSignOut
  ): SignOutRunner.SignOutTaskStackUpdater
}
