/*
 * Pairs ShowPrivateCardDataTwoFactorDataStore with AppScope, not the ActivityScope that its
 * neighbouring two-factor data store hints name, through public _reference and _scope KClass
 * values.
 */
package anvil.hint.binding.com.squareup.balance.core.twofactorauth.datastore

import com.squareup.balance.core.twofactorauth.datastore.ShowPrivateCardDataTwoFactorDataStore
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

val com_squareup_balance_core_twofactorauth_datastore_ShowPrivateCardDataTwoFactorDataStore_reference: KClass<ShowPrivateCardDataTwoFactorDataStore> = ShowPrivateCardDataTwoFactorDataStore::class

val com_squareup_balance_core_twofactorauth_datastore_ShowPrivateCardDataTwoFactorDataStore_scope: KClass<AppScope> = AppScope::class
