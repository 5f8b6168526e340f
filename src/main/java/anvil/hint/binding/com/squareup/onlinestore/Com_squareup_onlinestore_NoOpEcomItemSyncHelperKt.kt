/*
 * Exposes NoOpEcomItemSyncHelper and AppScope as public class values, which Anvil scans to place
 * the helper's binding in AppScope.
 */
package anvil.hint.binding.com.squareup.onlinestore

import com.squareup.dagger.AppScope
import com.squareup.onlinestore.NoOpEcomItemSyncHelper
import kotlin.reflect.KClass

public val com_squareup_onlinestore_NoOpEcomItemSyncHelper_reference:
        KClass<NoOpEcomItemSyncHelper> = NoOpEcomItemSyncHelper::class

public val com_squareup_onlinestore_NoOpEcomItemSyncHelper_scope: KClass<AppScope> = AppScope::class
