/*
 * Exposes OrdersSignatureTaskQueue together with LoggedInScope as two public KClass values,
 * matching the receipt task queue's scope.
 */
package anvil.hint.binding.com.squareup.checkoutflow.core.signature.tasks

import com.squareup.checkoutflow.core.signature.tasks.OrdersSignatureTaskQueue
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

/**
 * Refers to the class itself, so renaming or moving OrdersSignatureTaskQueue changes this
 * reference too.
 */
public val com_squareup_checkoutflow_core_signature_tasks_OrdersSignatureTaskQueue_reference: KClass<OrdersSignatureTaskQueue> = OrdersSignatureTaskQueue::class

public val com_squareup_checkoutflow_core_signature_tasks_OrdersSignatureTaskQueue_scope: KClass<LoggedInScope> = LoggedInScope::class
