package anvil.hint.merge.anvil.module.com.squareup.invoices.anvil

import anvil.module.com.squareup.invoices.anvil.IposAnvilLoggedOutActivityModuleAnvilModule
import com.squareup.loggedout.LoggedOutScope

/**
 * Anvil merge hint: the contributed module and the scope it is merged into.
 */
val anvil_module_com_squareup_invoices_anvil_IposAnvilLoggedOutActivityModuleAnvilModule_reference =
    IposAnvilLoggedOutActivityModuleAnvilModule::class

/**
 * This scope comes from com.squareup.loggedout, not from com.squareup.dagger like the app,
 * activity and logged-in hints.
 */
val anvil_module_com_squareup_invoices_anvil_IposAnvilLoggedOutActivityModuleAnvilModule_scope =
    LoggedOutScope::class
