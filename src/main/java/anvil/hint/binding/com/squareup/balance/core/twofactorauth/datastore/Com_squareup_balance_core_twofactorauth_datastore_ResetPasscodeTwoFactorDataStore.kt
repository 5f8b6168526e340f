/*
 * Links ResetPasscodeTwoFactorDataStore to ActivityScope, sharing this package with the other
 * two-factor data store hints; each pair's name prefix keeps its values apart from theirs.
 */
package anvil.hint.binding.com.squareup.balance.core.twofactorauth.datastore

import com.squareup.balance.core.twofactorauth.datastore.ResetPasscodeTwoFactorDataStore
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

val com_squareup_balance_core_twofactorauth_datastore_ResetPasscodeTwoFactorDataStore_reference: KClass<ResetPasscodeTwoFactorDataStore> = ResetPasscodeTwoFactorDataStore::class

val com_squareup_balance_core_twofactorauth_datastore_ResetPasscodeTwoFactorDataStore_scope: KClass<ActivityScope> = ActivityScope::class
