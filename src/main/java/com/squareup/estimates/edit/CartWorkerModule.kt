package com.squareup.estimates.edit

import com.squareup.estimates.edit.workflow.CartWorkerFactory
import com.squareup.estimates.edit.workflow.RealCartWorkerFactory
import dagger.Binds
import dagger.Module

/**
 * Binds [RealCartWorkerFactory] as the [CartWorkerFactory].
 *
 * After this, the Dagger Graph depends on [RealCartWorkerFactory] and everything in [RealCartWorkerFactory]'s
 * constructor.
 */
@Module
abstract class CartWorkerModule {
  @Binds
  abstract fun cartWorkerFactory(factory: RealCartWorkerFactory): CartWorkerFactory
}
