/*
 * Binds the date-picker screen's view builder and workflow interfaces to their Real
 * implementations for Dagger.
 */
package com.squareup.features.invoices.shared.edit.workflow

import com.squareup.features.invoices.shared.edit.workflow.datepicker.ChooseDateViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.datepicker.ChooseDateWorkflow
import com.squareup.invoices.workflow.edit.datepicker.RealChooseDateViewBuilder
import com.squareup.invoices.workflow.edit.datepicker.RealChooseDateWorkflow
import dagger.Binds
import dagger.Module

@Module
abstract class ChooseDateModule {

  /**
   * Requests for ChooseDateViewBuilder resolve to RealChooseDateViewBuilder.
   */
  @Binds
  abstract fun bindViewFactory(
    real: RealChooseDateViewBuilder
  ): ChooseDateViewBuilder

  /**
   * Requests for ChooseDateWorkflow resolve to RealChooseDateWorkflow.
   */
  @Binds
  abstract fun bindWorkflow(
    real: RealChooseDateWorkflow
  ): ChooseDateWorkflow
}
