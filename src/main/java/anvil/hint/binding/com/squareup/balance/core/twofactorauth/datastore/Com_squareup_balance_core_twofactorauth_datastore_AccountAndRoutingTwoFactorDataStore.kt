/*
 * Pairs AccountAndRoutingTwoFactorDataStore with ActivityScope as two public KClass values; the
 * scope value's declared type argument pins it to ActivityScope, so assigning another scope class
 * will not compile.
 */
package anvil.hint.binding.com.squareup.balance.core.twofactorauth.datastore

import com.squareup.balance.core.twofactorauth.datastore.AccountAndRoutingTwoFactorDataStore
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

val com_squareup_balance_core_twofactorauth_datastore_AccountAndRoutingTwoFactorDataStore_reference: KClass<AccountAndRoutingTwoFactorDataStore> = AccountAndRoutingTwoFactorDataStore::class

val com_squareup_balance_core_twofactorauth_datastore_AccountAndRoutingTwoFactorDataStore_scope: KClass<ActivityScope> = ActivityScope::class
