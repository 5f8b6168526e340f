/*
 * Pairs RealAppUpgradeNotificationGatekeeper with ActivityScope as two public top-level KClass
 * values, named from the class's package path.
 */
package anvil.hint.binding.com.squareup.gatekeeper.notification

import com.squareup.dagger.ActivityScope
import com.squareup.gatekeeper.notification.RealAppUpgradeNotificationGatekeeper
import kotlin.reflect.KClass

public val com_squareup_gatekeeper_notification_RealAppUpgradeNotificationGatekeeper_reference:
    KClass<RealAppUpgradeNotificationGatekeeper> = RealAppUpgradeNotificationGatekeeper::class

/**
 * The shared name prefix ties this scope to that class.
 */
public val com_squareup_gatekeeper_notification_RealAppUpgradeNotificationGatekeeper_scope:
    KClass<ActivityScope> = ActivityScope::class
