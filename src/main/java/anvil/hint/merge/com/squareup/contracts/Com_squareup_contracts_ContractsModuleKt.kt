@file:JvmName("Com_squareup_contracts_ContractsModuleKt")

package anvil.hint.merge.com.squareup.contracts

import com.squareup.contracts.ContractsModule
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

/**
 * @see com.squareup.contracts.ContractsModule
 */
val com_squareup_contracts_ContractsModule_reference: KClass<ContractsModule> = com.squareup.contracts.ContractsModule::class

/**
 * @see com.squareup.contracts.ContractsModule
 */
val com_squareup_contracts_ContractsModule_scope: KClass<AppScope> = com.squareup.dagger.AppScope::class
