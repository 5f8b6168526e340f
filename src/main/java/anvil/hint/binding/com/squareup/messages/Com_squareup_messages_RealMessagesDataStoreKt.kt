/*
 * Pairs RealMessagesDataStore with LoggedInScope through two public KClass constants that share
 * one name prefix.
 */
package anvil.hint.binding.com.squareup.messages

import com.squareup.dagger.LoggedInScope
import com.squareup.messages.RealMessagesDataStore
import kotlin.reflect.KClass

public val com_squareup_messages_RealMessagesDataStore_reference:
    KClass<RealMessagesDataStore> = RealMessagesDataStore::class

/**
 * Uses the same scope as the cache and notifier pairs in this package.
 */
public val com_squareup_messages_RealMessagesDataStore_scope: KClass<LoggedInScope> = LoggedInScope::class
