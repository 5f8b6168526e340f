/*
 * Declares the service variation screen subcomponent, contributed under EditItemScope, along with
 * its module. The module binds RealEditServiceVariationRunner as the handler for assign-unit
 * workflow results and supplies a fixed layout configuration for that workflow, so the runner must
 * be injectable in this scope.
 */
package com.squareup.ui.items

import com.squareup.anvil.annotations.ContributesSubcomponent
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.SingleIn
import com.squareup.ui.ErrorsBarPresenter
import com.squareup.ui.items.sku.DuplicateSkuValidator
import com.squareup.ui.items.unit.AssignUnitToVariationWorkflowResultHandler
import com.squareup.ui.items.unit.AssignUnitToVariationWorkflowRunner
import dagger.Binds
import dagger.Provides

/**
 * Because it is contributed with parent scope EditItemScope, the subcomponent is created from the
 * edit item scope's component.
 */
@ContributesSubcomponent(
  parentScope = EditItemScope::class,
  scope = EditServiceVariationScreen::class
)
/**
 * The two SharedScope annotations let errors-bar and duplicate-SKU bindings be held in this
 * subcomponent.
 */
@SingleIn(EditServiceVariationScreen::class)
@ErrorsBarPresenter.SharedScope
@DuplicateSkuValidator.SharedScope
interface RealEditServiceVariationScreenComponent: EditServiceVariationScreen.Component {
  @ContributesTo(scope = EditServiceVariationScreen::class)
  @dagger.Module
  abstract class Module {

    @Binds
    abstract fun provideAssignUnitToVariationWorkflowResultHandler(
      realEditServiceVariationRunner: RealEditServiceVariationRunner
    ): AssignUnitToVariationWorkflowResultHandler

    /**
     * The Module is abstract, so this binding lives in the companion, where it can be called
     * without a Module instance.
     */
    companion object {
      // The Assign Units flow is rendered as a card over a sheet.
      @Provides
      @SingleIn(EditServiceVariationScreen::class)
      fun provideAssignUnitLayoutConfiguration():
          AssignUnitToVariationWorkflowRunner.AssignUnitLayoutConfiguration =
          AssignUnitToVariationWorkflowRunner.AssignUnitLayoutConfiguration.CARD_OVER_SHEET
    }
  }
}
