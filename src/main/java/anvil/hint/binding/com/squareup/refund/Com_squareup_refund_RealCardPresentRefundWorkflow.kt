/*
 * Lists RealCardPresentRefundWorkflow and ActivityScope as KClass constants that sit in the refund
 * hint package.
 */
package anvil.hint.binding.com.squareup.refund

import com.squareup.dagger.ActivityScope
import com.squareup.refund.RealCardPresentRefundWorkflow
import kotlin.reflect.KClass

/**
 * Renaming or moving the class changes this literal, so the hint follows the type.
 */
val com_squareup_refund_RealCardPresentRefundWorkflow_reference: KClass<RealCardPresentRefundWorkflow> =
    RealCardPresentRefundWorkflow::class

val com_squareup_refund_RealCardPresentRefundWorkflow_scope: KClass<ActivityScope> =
    ActivityScope::class
