/*
 * Pairs a class reference to DisabledMessagesAppletDrawerEnablement with the ActivityScope class
 * as two public top-level constants that share one name prefix.
 */
package anvil.hint.binding.com.squareup.messages.applet.legacy

import com.squareup.dagger.ActivityScope
import com.squareup.messages.applet.legacy.DisabledMessagesAppletDrawerEnablement
import kotlin.reflect.KClass

/**
 * The prefix spells out the class's full package path, with underscores in place of dots.
 */
public val com_squareup_messages_applet_legacy_DisabledMessagesAppletDrawerEnablement_reference: KClass<DisabledMessagesAppletDrawerEnablement> =
  DisabledMessagesAppletDrawerEnablement::class

public val com_squareup_messages_applet_legacy_DisabledMessagesAppletDrawerEnablement_scope: KClass<ActivityScope> =
  ActivityScope::class
