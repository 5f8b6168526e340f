/*
 * Dagger module that injects the real controller wherever the controller interface is requested.
 */
package com.squareup.sku

import dagger.Binds
import dagger.Module

@Module
internal abstract class DuplicateSkuResultModule {
  @Binds
  abstract fun provideDuplicateSkuResultController(
    real: RealDuplicateSkuResultController
  ): DuplicateSkuResultController
}
