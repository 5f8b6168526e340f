/*
 * Holds a class reference to RealMessagesAppletDrawerEnablement beside the ActivityScope class, as
 * a matched pair of public top-level constants.
 */
package anvil.hint.binding.com.squareup.messages.applet.legacy

import com.squareup.dagger.ActivityScope
import com.squareup.messages.applet.legacy.RealMessagesAppletDrawerEnablement
import kotlin.reflect.KClass

public val com_squareup_messages_applet_legacy_RealMessagesAppletDrawerEnablement_reference: KClass<RealMessagesAppletDrawerEnablement> =
  RealMessagesAppletDrawerEnablement::class

/**
 * This scope constant is paired with the reference above only through their common name prefix.
 */
public val com_squareup_messages_applet_legacy_RealMessagesAppletDrawerEnablement_scope: KClass<ActivityScope> =
  ActivityScope::class
