/*
 * Pairs RealMessagesNavigationBarApplet with ActivityScope through two public KClass constants
 * that share one name prefix.
 */
package anvil.hint.binding.com.squareup.messages.applet

import com.squareup.dagger.ActivityScope
import com.squareup.messages.applet.RealMessagesNavigationBarApplet
import kotlin.reflect.KClass

public val com_squareup_messages_applet_RealMessagesNavigationBarApplet_reference:
    KClass<RealMessagesNavigationBarApplet> = RealMessagesNavigationBarApplet::class

/**
 * Both constants are top-level vals holding class literals, with no mutable state.
 */
public val com_squareup_messages_applet_RealMessagesNavigationBarApplet_scope:
    KClass<ActivityScope> = ActivityScope::class
