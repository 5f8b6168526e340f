/*
 * Links RealCardPresentRefundWorkflowResults to ActivityScope through two top-level values, one
 * for the class and one for the scope.
 */
package anvil.hint.binding.com.squareup.refund

import com.squareup.dagger.ActivityScope
import com.squareup.refund.RealCardPresentRefundWorkflowResults
import kotlin.reflect.KClass

val com_squareup_refund_RealCardPresentRefundWorkflowResults_reference: KClass<RealCardPresentRefundWorkflowResults> =
    RealCardPresentRefundWorkflowResults::class

/**
 * Every refund hint here names ActivityScope, so these bindings all share that one scope.
 */
val com_squareup_refund_RealCardPresentRefundWorkflowResults_scope: KClass<ActivityScope> =
    ActivityScope::class
