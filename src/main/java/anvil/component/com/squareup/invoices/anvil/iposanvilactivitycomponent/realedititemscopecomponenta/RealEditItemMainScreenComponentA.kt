/*
 * Declares the Dagger subcomponent for EditItemMainScreen, which inherits
 * RealEditItemMainScreenComponent. The EditItemScope component implements its ParentComponent, so
 * this screen can resolve bindings from that scope. Its modules cover duplicate-SKU checks, unit
 * assignment to variations, and the screen's own bindings.
 */
package anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent.realedititemscopecomponenta

import anvil.module.anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent.realedititemscopecomponenta.RealEditItemMainScreenComponentAAnvilModule

import com.squareup.anvil.annotations.MergeSubcomponent
import com.squareup.dagger.SingleIn
import com.squareup.ui.ErrorsBarPresenter
import com.squareup.ui.items.AssignUnitToVariationWorkflowModule
import com.squareup.ui.items.EditItemMainScreen
import com.squareup.ui.items.RealEditItemMainScreenComponent
import com.squareup.ui.items.RealEditItemMainScreenComponentModule
import com.squareup.ui.items.sku.DuplicateSKUValidationModule
import com.squareup.ui.items.sku.DuplicateSkuValidator
import com.squareup.ui.items.unit.AssignUnitToVariationModule

import dagger.Subcomponent

/**
 * The SharedScope annotations of ErrorsBarPresenter and DuplicateSkuValidator also appear on the
 * service-variation screen component.
 */
@ErrorsBarPresenter.SharedScope
@DuplicateSkuValidator.SharedScope
@MergeSubcomponent(
  scope = EditItemMainScreen::class,
  modules = [
    AssignUnitToVariationModule::class,
    AssignUnitToVariationWorkflowModule::class,
    RealEditItemMainScreenComponentModule::class
  ]
)
@SingleIn(EditItemMainScreen::class)
@Subcomponent(
  modules = [
    DuplicateSKUValidationModule::class,
    RealEditItemMainScreenComponentAAnvilModule::class,
    AssignUnitToVariationModule::class,
    AssignUnitToVariationWorkflowModule::class,
    RealEditItemMainScreenComponentModule::class
  ]
)
/**
 * DuplicateSKUValidationModule appears only in this component's module list, not in the
 * service-variation screen component's list.
 */
interface RealEditItemMainScreenComponentA :
  RealEditItemMainScreenComponent {
  /**
   * The EditItemScope component inherits this interface, so it can create a new main-screen
   * component on each call.
   */
  interface ParentComponent {
    fun createRealEditItemMainScreenComponentA(): RealEditItemMainScreenComponentA
  }
}
