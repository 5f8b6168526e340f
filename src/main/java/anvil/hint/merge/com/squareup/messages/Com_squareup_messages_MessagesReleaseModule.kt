/*
 * Pairs MessagesReleaseModule with LoggedInScope, the same scope that the neighbouring
 * MessagesModule pair names.
 */
package anvil.hint.merge.com.squareup.messages

import com.squareup.dagger.LoggedInScope
import com.squareup.messages.MessagesReleaseModule
import kotlin.reflect.KClass

public val com_squareup_messages_MessagesReleaseModule_reference: KClass<MessagesReleaseModule> =
    MessagesReleaseModule::class

public val com_squareup_messages_MessagesReleaseModule_scope: KClass<LoggedInScope> = LoggedInScope::class
