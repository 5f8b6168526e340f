/*
 * Pairs the component nested in CancelPaymentsTask with LoggedInScope as two top-level KClass
 * values.
 */
package anvil.hint.merge.com.squareup.checkoutflow.core.cancelcheckout

import com.squareup.checkoutflow.core.cancelcheckout.CancelPaymentsTask
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

val com_squareup_checkoutflow_core_cancelcheckout_CancelPaymentsTask_CancelPaymentsTaskComponent_reference: KClass<CancelPaymentsTask.CancelPaymentsTaskComponent> = CancelPaymentsTask.CancelPaymentsTaskComponent::class

/**
 * Shares its package with the cancel order pairs and, like them, uses LoggedInScope.
 */
val com_squareup_checkoutflow_core_cancelcheckout_CancelPaymentsTask_CancelPaymentsTaskComponent_scope: KClass<LoggedInScope> = LoggedInScope::class
