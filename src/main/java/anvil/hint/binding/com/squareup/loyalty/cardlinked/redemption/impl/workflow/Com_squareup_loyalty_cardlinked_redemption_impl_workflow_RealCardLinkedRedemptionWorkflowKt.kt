/*
 * Records RealCardLinkedRedemptionWorkflow as a binding in LoggedInScope, through a reference
 * constant and a scope constant whose names share the class's full name with dots turned to
 * underscores.
 */
@file:JvmName("Com_squareup_loyalty_cardlinked_redemption_impl_workflow_RealCardLinkedRedemptionWorkflowKt")

package anvil.hint.binding.com.squareup.loyalty.cardlinked.redemption.impl.workflow

import com.squareup.dagger.LoggedInScope
import com.squareup.loyalty.cardlinked.redemption.impl.workflow.RealCardLinkedRedemptionWorkflow
import kotlin.reflect.KClass

public val com_squareup_loyalty_cardlinked_redemption_impl_workflow_RealCardLinkedRedemptionWorkflow_reference: KClass<RealCardLinkedRedemptionWorkflow> =
    RealCardLinkedRedemptionWorkflow::class

/**
 * The _scope suffix pairs this constant with the _reference constant above.
 */
public val com_squareup_loyalty_cardlinked_redemption_impl_workflow_RealCardLinkedRedemptionWorkflow_scope: KClass<LoggedInScope> = LoggedInScope::class
