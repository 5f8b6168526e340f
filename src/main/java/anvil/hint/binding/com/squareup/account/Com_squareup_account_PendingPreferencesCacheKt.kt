/*
 * Exposes two public KClass constants that pair PendingPreferencesCache with AppScope, in a JVM
 * class whose name is fixed by @file:JvmName.
 */
@file:JvmName("Com_squareup_account_PendingPreferencesCacheKt")

package anvil.hint.binding.com.squareup.account

import com.squareup.account.PendingPreferencesCache
import com.squareup.dagger.AppScope

import kotlin.reflect.KClass

public val com_squareup_account_PendingPreferencesCache_reference:
    KClass<PendingPreferencesCache> = PendingPreferencesCache::class

/**
 * This constant is paired with the reference constant above through the shared name prefix.
 */
public val com_squareup_account_PendingPreferencesCache_scope: KClass<AppScope> = AppScope::class
