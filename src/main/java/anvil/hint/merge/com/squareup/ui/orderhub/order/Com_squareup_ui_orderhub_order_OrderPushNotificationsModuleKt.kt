/*
 * Pairs OrderPushNotificationsModule with LoggedInScope as two public top-level KClass constants
 * whose names differ only in the reference and scope suffixes.
 */
package anvil.hint.merge.com.squareup.ui.orderhub.order

import com.squareup.dagger.LoggedInScope
import com.squareup.ui.orderhub.order.OrderPushNotificationsModule
import kotlin.reflect.KClass

public val com_squareup_ui_orderhub_order_OrderPushNotificationsModule_reference: KClass<OrderPushNotificationsModule> =
    OrderPushNotificationsModule::class

public val com_squareup_ui_orderhub_order_OrderPushNotificationsModule_scope: KClass<LoggedInScope> =
    LoggedInScope::class
