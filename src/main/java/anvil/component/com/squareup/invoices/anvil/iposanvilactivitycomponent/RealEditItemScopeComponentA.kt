/*
 * Declares the Dagger subcomponent for EditItemScope and the interface a parent uses to create it.
 * It inherits RealEditItemScopeComponent and the ParentComponent interfaces of the edit-item
 * main-screen and service-variation-screen components, so it can create both of those child
 * subcomponents. Its bindings come from the modules listed in the annotations below.
 */
package anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent

import anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent.realedititemscopecomponenta.RealEditItemMainScreenComponentA
import anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent.realedititemscopecomponenta.RealEditServiceVariationScreenComponentA
import anvil.module.anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent.RealEditItemScopeComponentAAnvilModule

import com.squareup.anvil.annotations.MergeSubcomponent
import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher
import com.squareup.catalog.online.CatalogOnlineModule
import com.squareup.dagger.SingleIn
import com.squareup.inventory.scheduledavailability.EditScheduledAvailabilityModule
import com.squareup.items.addsinglevariation.AddSingleVariationWithOptionsModule
import com.squareup.items.assignitemoptions.AssignItemOptionsModule
import com.squareup.items.unit.EditUnitModule
import com.squareup.ui.items.EditItemScope
import com.squareup.ui.items.RealEditItemScopeComponent

import dagger.Subcomponent

@CatalogAppliedLocationCountFetcher.SharedScope
@MergeSubcomponent(
  scope = EditItemScope::class,
  modules = [
    CatalogOnlineModule::class,
    EditUnitModule::class,
    RealEditItemScopeComponent.Module::class,
    RealEditItemScopeComponent.VariationRunnerModule::class
  ]
)
@SingleIn(EditItemScope::class)
@Subcomponent(
  modules = [
    EditScheduledAvailabilityModule::class,
    AddSingleVariationWithOptionsModule::class,
    AssignItemOptionsModule::class,
    RealEditItemScopeComponentAAnvilModule::class,
    CatalogOnlineModule::class,
    EditUnitModule::class,
    RealEditItemScopeComponent.Module::class,
    RealEditItemScopeComponent.VariationRunnerModule::class
  ]
)
/**
 * Inheriting the two ParentComponent interfaces adds their create methods here, which makes this
 * component the parent of both screen subcomponents.
 */
interface RealEditItemScopeComponentA : RealEditItemScopeComponent,
    RealEditItemMainScreenComponentA.ParentComponent,
    RealEditServiceVariationScreenComponentA.ParentComponent {
  /**
   * A parent component implements this; in Dagger, each call to the method below returns a new
   * subcomponent instance.
   */
  interface ParentComponent {
    fun createRealEditItemScopeComponentA(): RealEditItemScopeComponentA
  }
}
