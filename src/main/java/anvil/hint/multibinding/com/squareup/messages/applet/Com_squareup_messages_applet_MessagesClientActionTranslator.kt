/*
 * Pairs MessagesClientActionTranslator with ActivityScope so the translator is offered as a
 * multibinding in that scope.
 */
package anvil.hint.multibinding.com.squareup.messages.applet

import com.squareup.dagger.ActivityScope
import com.squareup.messages.applet.MessagesClientActionTranslator
import kotlin.reflect.KClass

/**
 * Renaming this value's prefix without renaming the scope value's would break the pairing.
 */
val com_squareup_messages_applet_MessagesClientActionTranslator_reference: KClass<MessagesClientActionTranslator> = MessagesClientActionTranslator::class

val com_squareup_messages_applet_MessagesClientActionTranslator_scope: KClass<ActivityScope> = ActivityScope::class
