/*
 * Registers RealMessagesNotifier as a LoggedInScope multibinding contribution through a reference
 * value and a scope value.
 */
package anvil.hint.multibinding.com.squareup.messages

import com.squareup.dagger.LoggedInScope
import com.squareup.messages.RealMessagesNotifier
import kotlin.reflect.KClass

val com_squareup_messages_RealMessagesNotifier_reference: KClass<RealMessagesNotifier> = RealMessagesNotifier::class

/**
 * LoggedInScope, unlike the ActivityScope of the messages applet hint, puts this binding at the
 * logged-in level.
 */
val com_squareup_messages_RealMessagesNotifier_scope: KClass<LoggedInScope> = LoggedInScope::class
