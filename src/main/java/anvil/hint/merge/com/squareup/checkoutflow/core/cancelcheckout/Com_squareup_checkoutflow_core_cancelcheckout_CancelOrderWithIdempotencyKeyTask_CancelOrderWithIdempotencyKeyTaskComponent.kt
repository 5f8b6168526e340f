/*
 * Pairs the component nested in CancelOrderWithIdempotencyKeyTask with LoggedInScope, following
 * the same reference and scope naming as the other cancel checkout pairs.
 */
package anvil.hint.merge.com.squareup.checkoutflow.core.cancelcheckout

import com.squareup.checkoutflow.core.cancelcheckout.CancelOrderWithIdempotencyKeyTask
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

/**
 * The property name joins the package path, outer class and nested class with underscores.
 */
val com_squareup_checkoutflow_core_cancelcheckout_CancelOrderWithIdempotencyKeyTask_CancelOrderWithIdempotencyKeyTaskComponent_reference: KClass<CancelOrderWithIdempotencyKeyTask.CancelOrderWithIdempotencyKeyTaskComponent> = CancelOrderWithIdempotencyKeyTask.CancelOrderWithIdempotencyKeyTaskComponent::class

val com_squareup_checkoutflow_core_cancelcheckout_CancelOrderWithIdempotencyKeyTask_CancelOrderWithIdempotencyKeyTaskComponent_scope: KClass<LoggedInScope> = LoggedInScope::class
