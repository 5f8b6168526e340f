/*
 * Records RealProcessInfo as a binding in AppScope, in the same package as the heap analysis
 * trigger.
 */
package anvil.hint.binding.com.squareup.shark

import kotlin.reflect.KClass

public val com_squareup_shark_RealProcessInfo_reference: KClass<com.squareup.shark.RealProcessInfo> = com.squareup.shark.RealProcessInfo::class

public val com_squareup_shark_RealProcessInfo_scope: KClass<com.squareup.dagger.AppScope> = com.squareup.dagger.AppScope::class
