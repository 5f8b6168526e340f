/*
 * Hint pair for Anvil that names OrderHubPushNotificationNotifier as a multibinding contribution
 * under LoggedInScope.
 */
package anvil.hint.multibinding.com.squareup.ui.orderhub.push

import com.squareup.dagger.LoggedInScope
import com.squareup.ui.orderhub.push.OrderHubPushNotificationNotifier
import kotlin.reflect.KClass

public val com_squareup_ui_orderhub_push_OrderHubPushNotificationNotifier_reference: KClass<OrderHubPushNotificationNotifier> =
    com.squareup.ui.orderhub.push.OrderHubPushNotificationNotifier::class

/**
 * Using LoggedInScope here rather than ActivityScope decides which merged component receives this
 * binding.
 */
public val com_squareup_ui_orderhub_push_OrderHubPushNotificationNotifier_scope: KClass<LoggedInScope> =
    com.squareup.dagger.LoggedInScope::class
