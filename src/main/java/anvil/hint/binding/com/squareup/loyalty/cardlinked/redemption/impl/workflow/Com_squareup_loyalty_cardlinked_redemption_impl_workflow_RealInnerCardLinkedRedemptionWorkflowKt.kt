/*
 * Records RealInnerCardLinkedRedemptionWorkflow as a binding in LoggedInScope, the same scope as
 * the outer workflow's entry, through a reference constant and a scope constant.
 */
@file:JvmName("Com_squareup_loyalty_cardlinked_redemption_impl_workflow_RealInnerCardLinkedRedemptionWorkflowKt")

package anvil.hint.binding.com.squareup.loyalty.cardlinked.redemption.impl.workflow

import com.squareup.dagger.LoggedInScope
import com.squareup.loyalty.cardlinked.redemption.impl.workflow.RealInnerCardLinkedRedemptionWorkflow
import kotlin.reflect.KClass

/**
 * Internal, so Kotlin code outside this module cannot read this reference.
 */
internal val com_squareup_loyalty_cardlinked_redemption_impl_workflow_RealInnerCardLinkedRedemptionWorkflow_reference: KClass<RealInnerCardLinkedRedemptionWorkflow> =
    RealInnerCardLinkedRedemptionWorkflow::class

/**
 * Public, unlike the reference above; it pairs with it by the shared name stem.
 */
public val com_squareup_loyalty_cardlinked_redemption_impl_workflow_RealInnerCardLinkedRedemptionWorkflow_scope: KClass<LoggedInScope> =
    LoggedInScope::class
