/*
 * Pairs the ParentComponent type nested in MessagesAppletScope with ActivityScope through two
 * top-level class references that share one name prefix.
 */
package anvil.hint.merge.com.squareup.messages.applet.legacy

import com.squareup.dagger.ActivityScope
import com.squareup.messages.applet.legacy.MessagesAppletScope
import kotlin.reflect.KClass

/**
 * Names the nested ParentComponent class rather than MessagesAppletScope itself, which the name
 * suffix mirrors.
 */
public val com_squareup_messages_applet_legacy_MessagesAppletScope_ParentComponent_reference:
    KClass<MessagesAppletScope.ParentComponent> = MessagesAppletScope.ParentComponent::class

public val com_squareup_messages_applet_legacy_MessagesAppletScope_ParentComponent_scope: KClass<ActivityScope> =
    ActivityScope::class
