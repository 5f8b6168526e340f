/*
 * Declares the Dagger subcomponent for EditServiceVariationScreen, which inherits
 * RealEditServiceVariationScreenComponent. The EditItemScope component implements its
 * ParentComponent, so it can resolve bindings from that scope.
 */
package anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent.realedititemscopecomponenta

import anvil.module.anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent.realedititemscopecomponenta.RealEditServiceVariationScreenComponentAAnvilModule

import com.squareup.anvil.annotations.MergeSubcomponent
import com.squareup.dagger.SingleIn
import com.squareup.ui.ErrorsBarPresenter
import com.squareup.ui.items.EditServiceVariationScreen
import com.squareup.ui.items.RealEditServiceVariationScreenComponent
import com.squareup.ui.items.sku.DuplicateSkuValidator
import com.squareup.ui.items.unit.AssignUnitToVariationModule

import dagger.Subcomponent

/**
 * It carries the same SharedScope annotations as the main-screen component, but its module list
 * does not include DuplicateSKUValidationModule.
 */
@ErrorsBarPresenter.SharedScope
@DuplicateSkuValidator.SharedScope
@MergeSubcomponent(scope = EditServiceVariationScreen::class)
@SingleIn(EditServiceVariationScreen::class)
@Subcomponent(
  modules = [
    RealEditServiceVariationScreenComponent.Module::class,
    AssignUnitToVariationModule::class,
    RealEditServiceVariationScreenComponentAAnvilModule::class
  ]
)
interface RealEditServiceVariationScreenComponentA :
  RealEditServiceVariationScreenComponent {
  /**
   * The EditItemScope component inherits this interface, so it can create a new service-variation
   * screen component on each call.
   */
  interface ParentComponent {
    fun createRealEditServiceVariationScreenComponentA(): RealEditServiceVariationScreenComponentA
  }
}
