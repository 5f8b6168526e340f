/*
 * Pairs RealRuleBasedTaxesWorkflow with LoggedInScope as KClass values that Anvil reads from this
 * hint package when merging bindings into that scope.
 */
package anvil.hint.binding.com.squareup.rulebasedtaxes

import com.squareup.dagger.LoggedInScope
import com.squareup.rulebasedtaxes.RealRuleBasedTaxesWorkflow
import kotlin.reflect.KClass

val com_squareup_rulebasedtaxes_RealRuleBasedTaxesWorkflow_reference: KClass<RealRuleBasedTaxesWorkflow> = RealRuleBasedTaxesWorkflow::class

val com_squareup_rulebasedtaxes_RealRuleBasedTaxesWorkflow_scope: KClass<LoggedInScope> = LoggedInScope::class
