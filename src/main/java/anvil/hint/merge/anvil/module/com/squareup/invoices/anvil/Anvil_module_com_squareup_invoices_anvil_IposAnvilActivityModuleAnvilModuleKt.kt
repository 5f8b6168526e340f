package anvil.hint.merge.anvil.module.com.squareup.invoices.anvil

import anvil.module.com.squareup.invoices.anvil.IposAnvilActivityModuleAnvilModule
import com.squareup.dagger.ActivityScope

/**
 * Anvil merge hint: the contributed module and the scope it is merged into.
 */
val anvil_module_com_squareup_invoices_anvil_IposAnvilActivityModuleAnvilModule_reference =
    IposAnvilActivityModuleAnvilModule::class

/**
 * Renaming either value breaks the pairing, because the two are matched by their common name
 * before the _reference and _scope suffixes.
 */
val anvil_module_com_squareup_invoices_anvil_IposAnvilActivityModuleAnvilModule_scope = ActivityScope::class
