/*
 * Pairs RealMessagesDeepLinkHandler with ActivityScope through two public KClass constants that
 * share one name prefix.
 */
package anvil.hint.binding.com.squareup.messages.applet

import com.squareup.dagger.ActivityScope
import com.squareup.messages.applet.RealMessagesDeepLinkHandler
import kotlin.reflect.KClass

public val com_squareup_messages_applet_RealMessagesDeepLinkHandler_reference:
    KClass<RealMessagesDeepLinkHandler> = RealMessagesDeepLinkHandler::class

/**
 * Keep this prefix identical to the reference's name, since the prefix alone links the pair.
 */
public val com_squareup_messages_applet_RealMessagesDeepLinkHandler_scope:
    KClass<ActivityScope> = ActivityScope::class
