/*
 * Pairs RealEditItemMainScreenComponentAAnvilModule with EditItemMainScreen through two top-level
 * KClass values. The package repeats the module's package under the anvil.hint.merge prefix.
 * Neither class is instantiated; each value only names a class.
 */
package anvil.hint.merge.anvil.module.anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent.realedititemscopecomponenta

import anvil.module.anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent.realedititemscopecomponenta.RealEditItemMainScreenComponentAAnvilModule
import com.squareup.ui.items.EditItemMainScreen

/**
 * Anvil merge hint: the contributed module and the scope it is merged into.
 */
val anvil_module_anvil_component_com_squareup_invoices_anvil_iposanvilactivitycomponent_realedititemscopecomponenta_RealEditItemMainScreenComponentAAnvilModule_reference =
    RealEditItemMainScreenComponentAAnvilModule::class

/**
 * Its name matches the reference value above except for the final suffix. When renaming, change
 * both names together so the shared prefix still lines up.
 */
val anvil_module_anvil_component_com_squareup_invoices_anvil_iposanvilactivitycomponent_realedititemscopecomponenta_RealEditItemMainScreenComponentAAnvilModule_scope =
    EditItemMainScreen::class
