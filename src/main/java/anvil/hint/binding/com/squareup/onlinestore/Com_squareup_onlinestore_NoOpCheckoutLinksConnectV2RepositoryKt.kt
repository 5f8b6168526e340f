/*
 * Links NoOpCheckoutLinksConnectV2Repository to AppScope through a reference value and a scope
 * value.
 */
package anvil.hint.binding.com.squareup.onlinestore

import com.squareup.dagger.AppScope
import com.squareup.onlinestore.NoOpCheckoutLinksConnectV2Repository
import kotlin.reflect.KClass

public val com_squareup_onlinestore_NoOpCheckoutLinksConnectV2Repository_reference:
        KClass<NoOpCheckoutLinksConnectV2Repository> = NoOpCheckoutLinksConnectV2Repository::class

/**
 * The _scope suffix marks this value as the scope for the _reference value above it.
 */
public val com_squareup_onlinestore_NoOpCheckoutLinksConnectV2Repository_scope: KClass<AppScope> =
    AppScope::class
