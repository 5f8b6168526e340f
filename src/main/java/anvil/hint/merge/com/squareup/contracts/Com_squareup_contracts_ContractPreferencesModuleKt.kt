@file:JvmName("Com_squareup_contracts_ContractPreferencesModuleKt")

package anvil.hint.merge.com.squareup.contracts

import com.squareup.contracts.ContractPreferencesModule
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

/**
 * @see com.squareup.contracts.ContractPreferencesModule
 */
val com_squareup_contracts_ContractPreferencesModule_reference: KClass<ContractPreferencesModule> = com.squareup.contracts.ContractPreferencesModule::class

/**
 * @see com.squareup.contracts.ContractPreferencesModule
 */
val com_squareup_contracts_ContractPreferencesModule_scope: KClass<LoggedInScope> = com.squareup.dagger.LoggedInScope::class
