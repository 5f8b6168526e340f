/*
 * Pairs OrdersReceiptTaskQueue with LoggedInScope by exposing both as public KClass properties in
 * the anvil.hint.binding package.
 */
package anvil.hint.binding.com.squareup.checkoutflow.core.receipt.tasks

import com.squareup.checkoutflow.core.receipt.tasks.OrdersReceiptTaskQueue
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

public val com_squareup_checkoutflow_core_receipt_tasks_OrdersReceiptTaskQueue_reference: KClass<OrdersReceiptTaskQueue> = OrdersReceiptTaskQueue::class

/**
 * LoggedInScope here, unlike the activity-scoped payment classes in this set.
 */
public val com_squareup_checkoutflow_core_receipt_tasks_OrdersReceiptTaskQueue_scope: KClass<LoggedInScope> = LoggedInScope::class
