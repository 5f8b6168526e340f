/*
 * Pairs RealAccountCreationDataEntryWorkflow with LoggedOutScope through two properties that share
 * one name prefix.
 */
package anvil.hint.binding.com.squareup.onboardingv2.accountcreation

import com.squareup.loggedout.LoggedOutScope
import com.squareup.onboardingv2.accountcreation.RealAccountCreationDataEntryWorkflow
import kotlin.reflect.KClass

val com_squareup_onboardingv2_accountcreation_RealAccountCreationDataEntryWorkflow_reference: KClass<RealAccountCreationDataEntryWorkflow> = RealAccountCreationDataEntryWorkflow::class

/**
 * The _scope suffix marks this value as the scope for the matching _reference property above.
 */
val com_squareup_onboardingv2_accountcreation_RealAccountCreationDataEntryWorkflow_scope: KClass<LoggedOutScope> = LoggedOutScope::class
