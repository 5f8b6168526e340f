package com.squareup.android.activity

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ui.ActivityDelegate
import com.squareup.ui.ActivityProvider
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * Provides ActivityProvider to those in the main activity's scope: one CreatedActivityProvider,
 * told of the activity as one of its delegates.
 */
@Module
abstract class ActivityProviderModule {
  @Binds abstract fun bindActivityProvider(provider: CreatedActivityProvider): ActivityProvider

  @Binds @ForScope(ActivityScope::class) @IntoSet
  abstract fun bindCreatedActivityProviderAsDelegate(
    provider: CreatedActivityProvider
  ): ActivityDelegate

  companion object {
    @Provides
    @SingleIn(ActivityScope::class)
    fun provideCreatedActivityProvider(@Main mainThreadEnforcer: ThreadEnforcer) =
      CreatedActivityProvider(mainThreadEnforcer)
  }
}
