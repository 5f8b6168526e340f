/*
 * Dagger module that adds the session-expired handler to the activity-scoped set of Scoped
 * objects.
 */
package com.squareup.ui.main

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

@Module
abstract class SessionExpiredDialogModule {
  /**
   * Binds into a set, so this handler joins the activity scope's other Scoped objects.
   */
  @ForScope(ActivityScope::class)
  @Binds
  @IntoSet
  abstract fun bindLogoutOnSessionExpired(showSessionExpired: ShowSessionExpiredDialog): Scoped
}
