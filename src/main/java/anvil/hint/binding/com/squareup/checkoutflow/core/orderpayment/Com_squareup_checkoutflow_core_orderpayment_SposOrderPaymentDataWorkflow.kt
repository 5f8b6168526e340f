/*
 * Pairs SposOrderPaymentDataWorkflow with ActivityScope through two class constants that Anvil
 * reads from this hint package.
 */
package anvil.hint.binding.com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.SposOrderPaymentDataWorkflow
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Internal limits the reference to this module, while the scope constant below is public.
 */
internal val com_squareup_checkoutflow_core_orderpayment_SposOrderPaymentDataWorkflow_reference: KClass<SposOrderPaymentDataWorkflow> = SposOrderPaymentDataWorkflow::class
val com_squareup_checkoutflow_core_orderpayment_SposOrderPaymentDataWorkflow_scope: KClass<ActivityScope> = ActivityScope::class
