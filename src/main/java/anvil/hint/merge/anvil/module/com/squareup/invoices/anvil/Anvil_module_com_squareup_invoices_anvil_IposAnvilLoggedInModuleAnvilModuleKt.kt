package anvil.hint.merge.anvil.module.com.squareup.invoices.anvil

import anvil.module.com.squareup.invoices.anvil.IposAnvilLoggedInModuleAnvilModule
import com.squareup.dagger.LoggedInScope

/**
 * Anvil merge hint: the contributed module and the scope it is merged into.
 */
val anvil_module_com_squareup_invoices_anvil_IposAnvilLoggedInModuleAnvilModule_reference =
    IposAnvilLoggedInModuleAnvilModule::class

/**
 * Only components merged with LoggedInScope receive this module. The logged-out hint uses
 * LoggedOutScope instead.
 */
val anvil_module_com_squareup_invoices_anvil_IposAnvilLoggedInModuleAnvilModule_scope = LoggedInScope::class
