/*
 * Pairs RealMessagesApplet with ActivityScope through two public KClass constants that share one
 * name prefix.
 */
package anvil.hint.binding.com.squareup.messages.applet

import com.squareup.dagger.ActivityScope
import com.squareup.messages.applet.RealMessagesApplet
import kotlin.reflect.KClass

public val com_squareup_messages_applet_RealMessagesApplet_reference:
    KClass<RealMessagesApplet> = RealMessagesApplet::class

/**
 * Every applet pair in this package names ActivityScope.
 */
public val com_squareup_messages_applet_RealMessagesApplet_scope: KClass<ActivityScope> = ActivityScope::class
