/*
 * Pairs RegisterPushNotificationServiceModule with AppScope through two top-level KClass values
 * that Anvil reads from the anvil.hint.merge package.
 */
package anvil.hint.merge.com.squareup.pushmessages.register

import com.squareup.dagger.AppScope
import com.squareup.pushmessages.register.RegisterPushNotificationServiceModule
import kotlin.reflect.KClass

/**
 * This reference value is internal, while the matching scope value below is public.
 */
internal val com_squareup_pushmessages_register_RegisterPushNotificationServiceModule_reference:
  KClass<RegisterPushNotificationServiceModule> = RegisterPushNotificationServiceModule::class

public val com_squareup_pushmessages_register_RegisterPushNotificationServiceModule_scope:
  KClass<com.squareup.dagger.AppScope> = com.squareup.dagger.AppScope::class
