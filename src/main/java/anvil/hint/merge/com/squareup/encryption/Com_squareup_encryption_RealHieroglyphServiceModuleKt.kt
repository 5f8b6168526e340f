@file:JvmName("Com_squareup_encryption_RealHieroglyphServiceModuleKt")

package anvil.hint.merge.com.squareup.encryption

import com.squareup.dagger.AppScope
import com.squareup.encryption.RealHieroglyphServiceModule
import kotlin.reflect.KClass

/**
 * @see com.squareup.encryption.RealHieroglyphServiceModule
 */
val com_squareup_encryption_RealHieroglyphServiceModule_reference: KClass<RealHieroglyphServiceModule> = com.squareup.encryption.RealHieroglyphServiceModule::class

/**
 * @see com.squareup.encryption.RealHieroglyphServiceModule
 */
val com_squareup_encryption_RealHieroglyphServiceModule_scope: KClass<AppScope> = com.squareup.dagger.AppScope::class
