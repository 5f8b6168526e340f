/*
 * Dagger bindings that supply the real implementations wherever EditUnitWorkflow or
 * SaveUnitWorkflow is injected.
 */
package com.squareup.items.unit

import dagger.Binds
import dagger.Module

@Module
internal abstract class EditUnitModule {

  @Binds
  abstract fun provideEditUnitWorkflow(
    realEditUnitWorkflow: RealEditUnitWorkflow
  ): EditUnitWorkflow

  @Binds
  abstract fun provideSaveUnitWorkflow(
    realSaveUnitWorkflow: RealSaveUnitWorkflow
  ): SaveUnitWorkflow
}
