/*
 * Publishes RealNotificationPreferencesRemoteDataStore and AppScope as a pair of top-level KClass
 * values, so code scanning this package can read both without creating either.
 */
package anvil.hint.binding.com.squareup.balance.squarecard.notificationpreferences

import com.squareup.balance.squarecard.notificationpreferences.RealNotificationPreferencesRemoteDataStore
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

public val com_squareup_balance_squarecard_notificationpreferences_RealNotificationPreferencesRemoteDataStore_reference: KClass<RealNotificationPreferencesRemoteDataStore> = RealNotificationPreferencesRemoteDataStore::class

/**
 * This pair names AppScope, whereas every other pair in this document names ActivityScope.
 */
public val com_squareup_balance_squarecard_notificationpreferences_RealNotificationPreferencesRemoteDataStore_scope: KClass<AppScope> = AppScope::class
