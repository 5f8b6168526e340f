/*
 * Pairs RegisterPushNotificationServiceReleaseModule with AppScope, the same scope as
 * RegisterPushNotificationServiceModule in this package, through two KClass values that Anvil
 * reads.
 */
package anvil.hint.merge.com.squareup.pushmessages.register

import com.squareup.dagger.AppScope
import com.squareup.pushmessages.register.RegisterPushNotificationServiceReleaseModule
import kotlin.reflect.KClass

internal val com_squareup_pushmessages_register_RegisterPushNotificationServiceReleaseModule_reference:
  KClass<RegisterPushNotificationServiceReleaseModule> =
    RegisterPushNotificationServiceReleaseModule::class

/**
 * This value shares its name prefix with the reference value above, and that shared prefix links
 * the two.
 */
public val com_squareup_pushmessages_register_RegisterPushNotificationServiceReleaseModule_scope:
  KClass<com.squareup.dagger.AppScope> = com.squareup.dagger.AppScope::class
