/*
 * Follows the same shape for NoOpShippingFeeLimits: one value holds the class and the other holds
 * AppScope, the scope its binding joins.
 */
package anvil.hint.binding.com.squareup.onlinestore

import com.squareup.dagger.AppScope
import com.squareup.onlinestore.NoOpShippingFeeLimits
import kotlin.reflect.KClass

public val com_squareup_onlinestore_NoOpShippingFeeLimits_reference: KClass<NoOpShippingFeeLimits> =
    NoOpShippingFeeLimits::class

public val com_squareup_onlinestore_NoOpShippingFeeLimits_scope: KClass<AppScope> = AppScope::class
