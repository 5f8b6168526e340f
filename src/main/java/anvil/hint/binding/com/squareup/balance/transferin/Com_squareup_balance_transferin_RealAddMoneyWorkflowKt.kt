/*
 * Publishes RealAddMoneyWorkflow and ActivityScope as two public top-level KClass values that
 * together describe one class and its scope.
 */
package anvil.hint.binding.com.squareup.balance.transferin

import com.squareup.balance.transferin.RealAddMoneyWorkflow
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_balance_transferin_RealAddMoneyWorkflow_reference: KClass<RealAddMoneyWorkflow> = RealAddMoneyWorkflow::class

public val com_squareup_balance_transferin_RealAddMoneyWorkflow_scope: KClass<ActivityScope> = ActivityScope::class
