/*
 * Dagger module that binds the support messaging notifier into the set of Scoped objects qualified
 * for the logged-in scope.
 */
package com.squareup.help.messages

import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

@Module
abstract class SupportMessagingLoggedInModule {

  @Binds
  @IntoSet
  @ForScope(LoggedInScope::class)
  abstract fun provideSupportPushNotificationNotifier(
    supportMessagingNotifier: SupportMessagingNotificationNotifier
  ): Scoped
}
