package com.squareup.intents

import dagger.Binds
import dagger.Module

/**
 * Module meant to be included at the Activity-scope that provides an [Intent] builder and
 * launcher for the Play Store.
 */
@Module(
  includes = [HasPlayStoreIntentsCommonModule::class]
)
abstract class HasPlayStoreIntentsModule {

  /**
   * The concrete launcher is bound here, apart from the bindings shared through the included
   * common module.
   */
  @Binds abstract fun bindPlayStoreLauncher(
    realPlayStoreLauncher: @JvmSuppressWildcards RealPlayStoreLauncher
  ): PlayStoreLauncher
}
