/*
 * Declares the edit-item main screen subcomponent, contributed under the EditItemScope parent and
 * scoped to EditItemMainScreen. It installs the unit-assignment and main-screen modules and shares
 * the errors-bar and duplicate-SKU scopes across it.
 */
package com.squareup.ui.items

import com.squareup.anvil.annotations.ContributesSubcomponent
import com.squareup.dagger.SingleIn
import com.squareup.ui.ErrorsBarPresenter
import com.squareup.ui.items.sku.DuplicateSkuValidator
import com.squareup.ui.items.unit.AssignUnitToVariationModule

@ContributesSubcomponent(
  modules = [
    AssignUnitToVariationModule::class,
    RealEditItemMainScreenComponentModule::class, AssignUnitToVariationWorkflowModule::class
  ],
  parentScope = EditItemScope::class,
  scope = EditItemMainScreen::class
)
@SingleIn(EditItemMainScreen::class)
@ErrorsBarPresenter.SharedScope
@DuplicateSkuValidator.SharedScope
interface RealEditItemMainScreenComponent : EditItemMainScreen.Component
