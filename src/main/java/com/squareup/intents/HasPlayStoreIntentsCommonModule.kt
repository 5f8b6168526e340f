/*
 * Binds the Play Store intent creator interface to its concrete class. It also adds the Play Store
 * launcher to the activity-scoped set of activity delegates.
 */
package com.squareup.intents

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.ui.ActivityDelegate
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

/**
 * Module containing common bindings that are included by [HasPlayStoreIntentsModule].
 */
@Module
abstract class HasPlayStoreIntentsCommonModule {

  @Binds abstract fun bindPlayStoreIntentCreator(
    realPlayStoreIntentCreator: @JvmSuppressWildcards RealPlayStoreIntentCreator
  ): PlayStoreIntentCreator

  /**
   * Putting the launcher in this set lets it receive the onCreate call that stores the context
   * launchPlayStore needs.
   */
  @Binds
  @IntoSet
  @ForScope(ActivityScope::class)
  @JvmSuppressWildcards
  abstract fun bindPlayStoreLauncherAsDelegate(playStoreLauncher: PlayStoreLauncher): ActivityDelegate
}
