/*
 * Pairs RealOrderPaymentRunnerWorkflow with ActivityScope through two public KClass properties,
 * one holding the class reference and one naming its scope.
 */
package anvil.hint.binding.com.squareup.checkoutflow.core.ordersspike

import com.squareup.checkoutflow.core.ordersspike.RealOrderPaymentRunnerWorkflow
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_checkoutflow_core_ordersspike_RealOrderPaymentRunnerWorkflow_reference: KClass<RealOrderPaymentRunnerWorkflow> = RealOrderPaymentRunnerWorkflow::class

/**
 * Names the scope that goes with the workflow reference above.
 */
public val com_squareup_checkoutflow_core_ordersspike_RealOrderPaymentRunnerWorkflow_scope: KClass<ActivityScope> = ActivityScope::class
