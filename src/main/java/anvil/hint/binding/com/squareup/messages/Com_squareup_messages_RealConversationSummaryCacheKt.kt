/*
 * Pairs RealConversationSummaryCache with LoggedInScope through two public KClass constants that
 * share one name prefix.
 */
package anvil.hint.binding.com.squareup.messages

import com.squareup.dagger.LoggedInScope
import com.squareup.messages.RealConversationSummaryCache
import kotlin.reflect.KClass

public val com_squareup_messages_RealConversationSummaryCache_reference:
    KClass<RealConversationSummaryCache> = RealConversationSummaryCache::class

/**
 * This is a plain class literal, so evaluating it reads no state.
 */
public val com_squareup_messages_RealConversationSummaryCache_scope: KClass<LoggedInScope> = LoggedInScope::class
