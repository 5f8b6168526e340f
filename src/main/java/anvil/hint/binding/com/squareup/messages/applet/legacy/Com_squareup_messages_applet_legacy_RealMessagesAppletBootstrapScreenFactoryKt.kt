/*
 * Exposes RealMessagesAppletBootstrapScreenFactory as a class reference next to ActivityScope, so
 * the implementation and its scope can be read together.
 */
package anvil.hint.binding.com.squareup.messages.applet.legacy

import com.squareup.dagger.ActivityScope
import com.squareup.messages.applet.legacy.RealMessagesAppletBootstrapScreenFactory
import kotlin.reflect.KClass

public val com_squareup_messages_applet_legacy_RealMessagesAppletBootstrapScreenFactory_reference: KClass<RealMessagesAppletBootstrapScreenFactory> =
  RealMessagesAppletBootstrapScreenFactory::class

/**
 * The shared name prefix ties this scope constant to the factory reference above.
 */
public val com_squareup_messages_applet_legacy_RealMessagesAppletBootstrapScreenFactory_scope: KClass<ActivityScope> =
  ActivityScope::class
