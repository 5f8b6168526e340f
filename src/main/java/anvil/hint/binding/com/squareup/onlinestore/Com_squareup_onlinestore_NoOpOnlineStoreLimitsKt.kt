/*
 * Names NoOpOnlineStoreLimits and the AppScope it is contributed to, as two class values that
 * Anvil reads.
 */
package anvil.hint.binding.com.squareup.onlinestore

import com.squareup.dagger.AppScope
import com.squareup.onlinestore.NoOpOnlineStoreLimits
import kotlin.reflect.KClass

public val com_squareup_onlinestore_NoOpOnlineStoreLimits_reference: KClass<NoOpOnlineStoreLimits> =
    NoOpOnlineStoreLimits::class

public val com_squareup_onlinestore_NoOpOnlineStoreLimits_scope: KClass<AppScope> = AppScope::class
