/*
 * Ties OrdersReceiptTaskServicesComponent to LoggedInScope rather than AppScope, holding each as a
 * KClass constant with no state or behavior.
 */
package anvil.hint.merge.com.squareup.checkoutflow.core.receipt.tasks

import com.squareup.checkoutflow.core.receipt.tasks.OrdersReceiptTaskServicesComponent
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

/**
 * Typed as KClass of the component itself, so only that class literal fits here.
 */
val com_squareup_checkoutflow_core_receipt_tasks_OrdersReceiptTaskServicesComponent_reference:
    KClass<OrdersReceiptTaskServicesComponent> = OrdersReceiptTaskServicesComponent::class

val com_squareup_checkoutflow_core_receipt_tasks_OrdersReceiptTaskServicesComponent_scope:
    KClass<LoggedInScope> = LoggedInScope::class
