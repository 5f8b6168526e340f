/*
 * Keeps KClass references to RealCardPresentRefundWorkflowRunner and ActivityScope as a pair in
 * the binding hint package.
 */
package anvil.hint.binding.com.squareup.refund

import com.squareup.dagger.ActivityScope
import com.squareup.refund.RealCardPresentRefundWorkflowRunner
import kotlin.reflect.KClass

val com_squareup_refund_RealCardPresentRefundWorkflowRunner_reference: KClass<RealCardPresentRefundWorkflowRunner> =
    RealCardPresentRefundWorkflowRunner::class

/**
 * The type parameter fixes this value to ActivityScope, so no other scope class fits.
 */
val com_squareup_refund_RealCardPresentRefundWorkflowRunner_scope: KClass<ActivityScope> =
    ActivityScope::class
