@file:JvmName("Com_squareup_encryption_ECRKeyProviderModuleKt")

package anvil.hint.merge.com.squareup.encryption

import com.squareup.dagger.LoggedInScope
import com.squareup.encryption.ECRKeyProviderModule
import kotlin.reflect.KClass

/**
 * @see com.squareup.encryption.ECRKeyProviderModule
 */
val com_squareup_encryption_ECRKeyProviderModule_reference: KClass<ECRKeyProviderModule> = com.squareup.encryption.ECRKeyProviderModule::class

/**
 * @see com.squareup.encryption.ECRKeyProviderModule
 */
val com_squareup_encryption_ECRKeyProviderModule_scope: KClass<LoggedInScope> = com.squareup.dagger.LoggedInScope::class
