/*
 * Declares the edit-stock-by-variation subcomponent, assembled from the assign-unit, duplicate-SKU
 * validation and edit-stock modules. Its parent interface narrows the return type of
 * editStockByVariationComponent, so an enclosing component that implements it creates this
 * concrete subcomponent.
 */
package com.squareup.ui.items

import com.squareup.dagger.SingleIn
import com.squareup.inventory.componentinventory.EditStockByVariationModule
import com.squareup.ui.ErrorsBarPresenter
import com.squareup.ui.items.componentinventory.EditStockByVariationScope
import com.squareup.ui.items.sku.DuplicateSKUValidationModule
import com.squareup.ui.items.sku.DuplicateSkuValidator
import com.squareup.ui.items.unit.AssignUnitToVariationModule
import dagger.Subcomponent

/**
 * Carries the same two SharedScope annotations as the service variation screen, so errors-bar and
 * duplicate-SKU bindings can live in this scope.
 */
@SingleIn(EditStockByVariationScope::class)
@ErrorsBarPresenter.SharedScope
@DuplicateSkuValidator.SharedScope
@Subcomponent(
  modules = [
    AssignUnitToVariationModule::class,
    DuplicateSKUValidationModule::class,
    EditStockByVariationModule::class
  ]
)
interface RealEditStockByVariationScopeComponent : EditStockByVariationScope.Component {

  interface ParentComponent : EditStockByVariationScope.ParentComponent {
    /**
     * Covariant override, so callers through this interface get
     * RealEditStockByVariationScopeComponent without casting.
     */
    override fun editStockByVariationComponent(): RealEditStockByVariationScopeComponent
  }
}
