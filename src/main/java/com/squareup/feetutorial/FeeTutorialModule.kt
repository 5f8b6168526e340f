/*
 * Binds the real fee tutorial and its creator to their abstract types for injection.
 */
package com.squareup.feetutorial

import dagger.Binds
import dagger.Module

@Module abstract class FeeTutorialModule {
  @Binds abstract fun bindFeeTutorialCreator(
    realFeeTutorialCreator: RealFeeTutorialCreator
  ): FeeTutorialCreator

  @Binds abstract fun bindFeeTutorial(feature: RealFeeTutorial): FeeTutorial
}
