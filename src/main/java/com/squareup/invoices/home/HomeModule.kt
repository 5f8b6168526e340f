/*
 * Dagger module that supplies RealHomeWorkflowRunner wherever HomeWorkflowRunner is injected.
 */
package com.squareup.invoices.home

import dagger.Binds
import dagger.Module

@Module
abstract class HomeModule {
  @Binds abstract fun bindWorkflowRunner(
    workflowRunner: RealHomeWorkflowRunner
  ): HomeWorkflowRunner
}
