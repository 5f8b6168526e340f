/*
 * Binds the single app-scoped ActivityListener into the app scope's set of Scoped objects,
 * alongside its ForegroundActivityProvider binding, so one instance fills both roles.
 */
package com.squareup.android.activity

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

@Module
@ContributesTo(AppScope::class)
abstract class ActivityListenerModule {
  @Binds
  @IntoSet
  @ForScope(AppScope::class)
  abstract fun bindActivityListener(activityListener: ActivityListener): Scoped
}
