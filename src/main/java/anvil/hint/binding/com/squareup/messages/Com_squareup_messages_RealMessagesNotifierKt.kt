/*
 * Pairs RealMessagesNotifier with LoggedInScope through two public KClass constants that share one
 * name prefix.
 */
package anvil.hint.binding.com.squareup.messages

import com.squareup.dagger.LoggedInScope
import com.squareup.messages.RealMessagesNotifier
import kotlin.reflect.KClass

/**
 * This is a class literal, so reading it builds no RealMessagesNotifier.
 */
public val com_squareup_messages_RealMessagesNotifier_reference:
    KClass<RealMessagesNotifier> = RealMessagesNotifier::class

public val com_squareup_messages_RealMessagesNotifier_scope: KClass<LoggedInScope> = LoggedInScope::class
