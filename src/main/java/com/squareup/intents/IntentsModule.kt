package com.squareup.intents

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module

/**
 * Module meant to be included at the application-scope to provide general
 * intent dependencies
 */
@ContributesTo(AppScope::class)
@Module
abstract class IntentsModule {

  /**
   * Used to perform availability checks on intents
   */
  @Binds abstract fun bindIntentAvailabilityManager(
    defaultIntentAvailabilityManager: @JvmSuppressWildcards DefaultIntentAvailabilityManager
  ): IntentAvailabilityManager
}
