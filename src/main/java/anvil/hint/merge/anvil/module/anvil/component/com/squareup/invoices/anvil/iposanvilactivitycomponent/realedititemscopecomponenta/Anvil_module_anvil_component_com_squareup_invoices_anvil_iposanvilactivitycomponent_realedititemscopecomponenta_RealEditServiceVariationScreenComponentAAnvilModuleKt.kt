/*
 * Pairs RealEditServiceVariationScreenComponentAAnvilModule with EditServiceVariationScreen as two
 * KClass values. It has the same layout and package as the EditItemMainScreen pairing beside it,
 * and neither class is instantiated; each value only names a class.
 */
package anvil.hint.merge.anvil.module.anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent.realedititemscopecomponenta

import anvil.module.anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent.realedititemscopecomponenta.RealEditServiceVariationScreenComponentAAnvilModule
import com.squareup.ui.items.EditServiceVariationScreen

/**
 * Anvil merge hint: the contributed module and the scope it is merged into.
 */
val anvil_module_anvil_component_com_squareup_invoices_anvil_iposanvilactivitycomponent_realedititemscopecomponenta_RealEditServiceVariationScreenComponentAAnvilModule_reference =
    RealEditServiceVariationScreenComponentAAnvilModule::class

/**
 * The scope here is a screen class, EditServiceVariationScreen. Its name differs from the
 * reference above only in the suffix, so rename both names together.
 */
val anvil_module_anvil_component_com_squareup_invoices_anvil_iposanvilactivitycomponent_realedititemscopecomponenta_RealEditServiceVariationScreenComponentAAnvilModule_scope =
    EditServiceVariationScreen::class
