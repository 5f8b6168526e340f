/*
 * Pairs RealSquareCardDisputesWorkflow with ActivityScope as an Anvil binding hint made of two
 * top-level KClass properties.
 */
package anvil.hint.binding.com.squareup.balance.squarecard.disputes

import com.squareup.balance.squarecard.disputes.RealSquareCardDisputesWorkflow
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Reference to the disputes workflow class contributed as a binding.
 */
public val com_squareup_balance_squarecard_disputes_RealSquareCardDisputesWorkflow_reference: KClass<RealSquareCardDisputesWorkflow> = RealSquareCardDisputesWorkflow::class

/**
 * ActivityScope, the scope this workflow binding joins; prefix matches the reference.
 */
public val com_squareup_balance_squarecard_disputes_RealSquareCardDisputesWorkflow_scope: KClass<ActivityScope> = ActivityScope::class
