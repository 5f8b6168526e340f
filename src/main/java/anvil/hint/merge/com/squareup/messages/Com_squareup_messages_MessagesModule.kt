/*
 * Pairs MessagesModule with LoggedInScope through matching _reference and _scope values that share
 * one name prefix.
 */
package anvil.hint.merge.com.squareup.messages

import com.squareup.dagger.LoggedInScope
import com.squareup.messages.MessagesModule
import kotlin.reflect.KClass

public val com_squareup_messages_MessagesModule_reference: KClass<MessagesModule> = MessagesModule::class

public val com_squareup_messages_MessagesModule_scope: KClass<LoggedInScope> = LoggedInScope::class
