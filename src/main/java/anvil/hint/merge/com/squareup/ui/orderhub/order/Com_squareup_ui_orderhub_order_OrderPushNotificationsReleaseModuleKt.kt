/*
 * Pairs OrderPushNotificationsReleaseModule with LoggedInScope, the same scope the
 * OrderPushNotificationsModule constants in this package use, through two public KClass constants.
 */
package anvil.hint.merge.com.squareup.ui.orderhub.order

import com.squareup.dagger.LoggedInScope
import com.squareup.ui.orderhub.order.OrderPushNotificationsReleaseModule
import kotlin.reflect.KClass

public val com_squareup_ui_orderhub_order_OrderPushNotificationsReleaseModule_reference:
        KClass<OrderPushNotificationsReleaseModule> = OrderPushNotificationsReleaseModule::class

public val com_squareup_ui_orderhub_order_OrderPushNotificationsReleaseModule_scope: KClass<LoggedInScope> = LoggedInScope::class
