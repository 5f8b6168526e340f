/*
 * Ties NoOpCheckoutLinksRepository to AppScope, so Anvil can include that binding wherever
 * AppScope components are merged.
 */
package anvil.hint.binding.com.squareup.onlinestore

import com.squareup.dagger.AppScope
import com.squareup.onlinestore.NoOpCheckoutLinksRepository
import kotlin.reflect.KClass

public val com_squareup_onlinestore_NoOpCheckoutLinksRepository_reference:
        KClass<NoOpCheckoutLinksRepository> = NoOpCheckoutLinksRepository::class

public val com_squareup_onlinestore_NoOpCheckoutLinksRepository_scope: KClass<AppScope> =
    AppScope::class
