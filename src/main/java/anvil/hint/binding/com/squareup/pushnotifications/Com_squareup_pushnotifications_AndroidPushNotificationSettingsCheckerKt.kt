/*
 * Publishes AndroidPushNotificationSettingsChecker and LoggedInScope as top-level KClass values,
 * so a lookup of this hint package can read which class is bound and in which scope.
 */
package anvil.hint.binding.com.squareup.pushnotifications

import com.squareup.dagger.LoggedInScope
import com.squareup.pushnotifications.AndroidPushNotificationSettingsChecker
import kotlin.reflect.KClass

public val com_squareup_pushnotifications_AndroidPushNotificationSettingsChecker_reference: KClass<
    AndroidPushNotificationSettingsChecker
    > =
  AndroidPushNotificationSettingsChecker::class

public val com_squareup_pushnotifications_AndroidPushNotificationSettingsChecker_scope: KClass<
    LoggedInScope
    > =
  LoggedInScope::class
