package anvil.hint.merge.anvil.module.com.squareup.invoices.anvil

import anvil.module.com.squareup.invoices.anvil.IposAnvilAppModuleAnvilModule
import com.squareup.dagger.AppScope

/**
 * Anvil merge hint: the contributed module and the scope it is merged into.
 */
val anvil_module_com_squareup_invoices_anvil_IposAnvilAppModuleAnvilModule_reference =
    IposAnvilAppModuleAnvilModule::class

/**
 * Only components merged with AppScope receive this module.
 */
val anvil_module_com_squareup_invoices_anvil_IposAnvilAppModuleAnvilModule_scope = AppScope::class
