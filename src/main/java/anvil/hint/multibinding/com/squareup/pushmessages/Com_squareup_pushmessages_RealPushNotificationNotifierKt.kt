/*
 * Pairs RealPushNotificationNotifier with LoggedInScope as two public top-level KClass values,
 * distinguished only by their _reference and _scope suffixes.
 */
package anvil.hint.multibinding.com.squareup.pushmessages

import com.squareup.dagger.LoggedInScope
import com.squareup.pushmessages.RealPushNotificationNotifier
import kotlin.reflect.KClass

public val com_squareup_pushmessages_RealPushNotificationNotifier_reference:
    KClass<RealPushNotificationNotifier> = RealPushNotificationNotifier::class

public val com_squareup_pushmessages_RealPushNotificationNotifier_scope: KClass<LoggedInScope>
    = LoggedInScope::class
