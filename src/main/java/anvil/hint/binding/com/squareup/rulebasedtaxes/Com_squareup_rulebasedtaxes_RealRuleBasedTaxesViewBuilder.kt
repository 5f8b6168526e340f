/*
 * Pairs RealRuleBasedTaxesViewBuilder with LoggedInScope as KClass values that Anvil reads from
 * this hint package when merging bindings into that scope.
 */
package anvil.hint.binding.com.squareup.rulebasedtaxes

import com.squareup.dagger.LoggedInScope
import com.squareup.rulebasedtaxes.RealRuleBasedTaxesViewBuilder
import kotlin.reflect.KClass

val com_squareup_rulebasedtaxes_RealRuleBasedTaxesViewBuilder_reference: KClass<RealRuleBasedTaxesViewBuilder> = RealRuleBasedTaxesViewBuilder::class

val com_squareup_rulebasedtaxes_RealRuleBasedTaxesViewBuilder_scope: KClass<LoggedInScope> = LoggedInScope::class
