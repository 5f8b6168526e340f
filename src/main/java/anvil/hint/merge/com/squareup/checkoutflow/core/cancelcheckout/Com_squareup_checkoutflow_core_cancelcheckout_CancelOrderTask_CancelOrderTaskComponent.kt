/*
 * Pairs the nested CancelOrderTaskComponent with LoggedInScope, and the underscore between the two
 * class names in each property name stands for the nesting dot.
 */
package anvil.hint.merge.com.squareup.checkoutflow.core.cancelcheckout

import com.squareup.checkoutflow.core.cancelcheckout.CancelOrderTask
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

/**
 * Points at the nested type, so this reference depends on it staying inside CancelOrderTask.
 */
val com_squareup_checkoutflow_core_cancelcheckout_CancelOrderTask_CancelOrderTaskComponent_reference: KClass<CancelOrderTask.CancelOrderTaskComponent> = CancelOrderTask.CancelOrderTaskComponent::class

val com_squareup_checkoutflow_core_cancelcheckout_CancelOrderTask_CancelOrderTaskComponent_scope: KClass<LoggedInScope> = LoggedInScope::class
