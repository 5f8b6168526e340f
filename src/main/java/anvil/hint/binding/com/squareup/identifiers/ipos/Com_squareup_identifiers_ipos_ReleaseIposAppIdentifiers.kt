/*
 * Ties ReleaseIposAppIdentifiers to AppScope rather than ActivityScope, so Anvil merges its
 * binding into the application-level component.
 */
package anvil.hint.binding.com.squareup.identifiers.ipos

import com.squareup.dagger.AppScope
import com.squareup.identifiers.ipos.ReleaseIposAppIdentifiers
import kotlin.reflect.KClass

public val com_squareup_identifiers_ipos_ReleaseIposAppIdentifiers_reference: KClass<ReleaseIposAppIdentifiers> =
    ReleaseIposAppIdentifiers::class

public val com_squareup_identifiers_ipos_ReleaseIposAppIdentifiers_scope: KClass<AppScope> = AppScope::class
