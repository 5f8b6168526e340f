/*
 * Dagger module that makes EditItemMainPresenter serve as the
 * AssignUnitToVariationWorkflowResultHandler, so anything injecting that handler receives the
 * presenter.
 */
package com.squareup.ui.items

import com.squareup.ui.items.unit.AssignUnitToVariationWorkflowResultHandler
import dagger.Binds
import dagger.Module

@Module
internal abstract class AssignUnitToVariationWorkflowModule {
  @Binds
  abstract fun provideAssignUnitToVariationWorkflowResultHandler(
      presenter: EditItemMainPresenter
  ): AssignUnitToVariationWorkflowResultHandler
}
