package anvil.hint.merge.anvil.module.com.squareup.invoices.anvil

import anvil.module.com.squareup.invoices.anvil.IposAnvilOnboardingActivityModuleAnvilModule
import com.squareup.onboarding.OnboardingScope

/**
 * Anvil merge hint: the contributed module and the scope it is merged into.
 */
val anvil_module_com_squareup_invoices_anvil_IposAnvilOnboardingActivityModuleAnvilModule_reference =
    IposAnvilOnboardingActivityModuleAnvilModule::class

/**
 * This scope comes from com.squareup.onboarding, and changing it moves the module into a different
 * component.
 */
val anvil_module_com_squareup_invoices_anvil_IposAnvilOnboardingActivityModuleAnvilModule_scope =
    OnboardingScope::class
