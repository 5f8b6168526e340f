/*
 * Records InMemoryReplacementSessionTokenCache as an Anvil binding hint in AppScope.
 */
package anvil.hint.binding.com.squareup.authenticator.store

import com.squareup.authenticator.store.InMemoryReplacementSessionTokenCache
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

/**
 * This property is internal, unlike the public scope property, so the class reference is visible
 * only inside its own module.
 */
internal val com_squareup_authenticator_store_InMemoryReplacementSessionTokenCache_reference:
  KClass<InMemoryReplacementSessionTokenCache> =
  com.squareup.authenticator.store.InMemoryReplacementSessionTokenCache::class

public val com_squareup_authenticator_store_InMemoryReplacementSessionTokenCache_scope:
  KClass<AppScope> =
  com.squareup.dagger.AppScope::class
