/*
 * Dagger module that maps each edit-stock-by-variation interface to its Real implementation and
 * supplies the layout configuration for the assign-unit workflow runner.
 */
package com.squareup.inventory.componentinventory

import com.squareup.ui.items.unit.AssignUnitToVariationWorkflowRunner
import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * Bindings for [EditStockByVariationWorkflow].
 */
@Module
abstract class EditStockByVariationModule {

  @Binds
  abstract fun bindEditStockByVariationViewFactory(
    viewFactory: RealEditStockByVariationViewBuilder
  ): EditStockByVariationViewBuilder

  @Binds
  abstract fun bindEditStockByVariationWorkflow(
    feature: RealEditStockByVariationWorkflow
  ): EditStockByVariationWorkflow

  @Binds
  abstract fun bindEditStockByVariationWorkflowRunner(
    workflowRunner: RealEditStockByVariationWorkflowRunner
  ): EditStockByVariationWorkflowRunner

  companion object {

    /**
     * Always returns CARD_OVER_SHEET, so any injection of AssignUnitLayoutConfiguration through
     * this module gets that layout.
     */
    @Provides
    fun provideAssignUnitLayoutConfiguration(): AssignUnitToVariationWorkflowRunner.AssignUnitLayoutConfiguration {
      return AssignUnitToVariationWorkflowRunner.AssignUnitLayoutConfiguration.CARD_OVER_SHEET
    }
  }
}
